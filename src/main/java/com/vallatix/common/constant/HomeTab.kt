/*
 * Home tab indices 0 to 3, and the extra name carrying one.
 */
package com.vallatix.common.constant

const val HOME_TAB_CHANNEL = 1
const val HOME_TAB_MINE = 2
const val HOME_TAB_FIND = 3
const val HOME_TAB_HOME = 0
const val HOME_TAB_KEY_INDEX = "homeTabIndex"
