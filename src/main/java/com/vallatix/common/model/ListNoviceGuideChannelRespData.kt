/*
 * Holds the list of novice guide channels from one response.
 */
package com.vallatix.common.model

data class ListNoviceGuideChannelRespData(val novice_guide_channels: List<NoviceGuideChannel>)
