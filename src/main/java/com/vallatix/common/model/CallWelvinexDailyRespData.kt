package com.vallatix.common.model

/**
 * Response wrapper holding exactly one non-null welvinex_daily value.
 */
data class CallWelvinexDailyRespData(val welvinex_daily: WelvinexDaily)
