/*
 * Shared string keys and A/B variant values for the main module.
 */
package com.vallatix.main.constant

const val PRIVACY_FLAG_KEY = "agreePrivacy"

const val VALUE_ABTEST_A = "A"

const val VALUE_ABTEST_B = "B"

const val KEY_ABTEST_INFO = "abtest_info"
