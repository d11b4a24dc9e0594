/*
 * Wraps a Context so that getResources returns Resources whose configuration uses the font scale
 * from FontScaleManager.getAppFontScale() instead of the base context's font scale.
 */
package com.vallatix.framework.wrapper

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

import com.vallatix.framework.manager.FontScaleManager

class CustomContextWrapper(base: Context) : ContextWrapper(base) {
    override fun getResources(): Resources {
        val res = super.getResources()
        val newConfig = Configuration(res.configuration)
        newConfig.fontScale = FontScaleManager.getAppFontScale()
        return Resources(res.assets, res.displayMetrics, newConfig)
    }
}
