/*
 * Holds the list of novice guide categories from one response.
 */
package com.vallatix.common.model

data class ListNoviceGuideCategoryRespData(val categories: List<NoviceGuideCategory>)
