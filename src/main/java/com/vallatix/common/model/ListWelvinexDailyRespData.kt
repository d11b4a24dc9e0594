/*
 * Carries a WelvinexDaily list with a cursor, has_more and has_trigger_daily.
 */
package com.vallatix.common.model

data class ListWelvinexDailyRespData(
        val daily_list: List<WelvinexDaily>,
        val cursor :String,
        val has_more :Boolean,
        val has_trigger_daily :Boolean
)
