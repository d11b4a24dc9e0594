package com.vallatix.network.viewmodel

/**
 * 页面UI状态
 * @param showLoading 是否显示加载框
 */
data class UiState(val showLoading: Boolean = false) {

    /**
     * 页面观察时读取的加载状态，与showLoading相同
     */
    val isLoading: Boolean
        get() = showLoading
}
