/*
 * Wraps a single WelvinexDaily list with no paging fields.
 */
package com.vallatix.common.model

data class WelvinexDailyPollingRespData (
        val daily_list: List<WelvinexDaily>
        )
