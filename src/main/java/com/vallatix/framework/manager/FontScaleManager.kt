package com.vallatix.framework.manager

import com.vallatix.framework.utils.SPStorageUtil

/**
 * 应用内字体缩放
 * The scale is kept under the SP key font_size_scale, where FontSizeSettingActivity stores it.
 */
object FontScaleManager {
    private const val KEY_FONT_SIZE_SCALE = "font_size_scale"
    private const val DEFAULT_FONT_SCALE = 1f

    /**
     * Null until first read or set, then held in memory.
     */
    private var appFontScale: Float? = null

    fun getAppFontScale(): Float {
        return appFontScale ?: SPStorageUtil.getInstance()
            .getFloatValueBySP(KEY_FONT_SIZE_SCALE, DEFAULT_FONT_SCALE).also { appFontScale = it }
    }

    /**
     * Takes effect for resources created after this call, e.g. recreated activities.
     */
    fun setAppFontScale(scale: Float) {
        appFontScale = scale
        SPStorageUtil.getInstance().putFloatValueBySP(KEY_FONT_SIZE_SCALE, scale)
    }
}
