/*
 * Reports a normal screen when the decor view's root window insets show no cutout rectangles, and
 * treats missing insets or cutout data as normal. A private path instead checks vendor notch
 * system properties through reflection.
 */
package com.vallatix.framework.utils

import android.app.Activity

object ScreenShapeChecker {
    fun isNormalScreen(activity: Activity): Boolean {
        return activity.window.decorView.rootWindowInsets?.displayCutout?.boundingRects?.isNullOrEmpty()?:true
    }

    private fun hasCutoutBySystemProperties(): Boolean {
        return listOf(
            "ro.miui.notch",
            "ro.oppo.screen.heteromorphism",
            "ro.config.hw_notch_size",
            "ro.vivo.notch"
        ).any { (getSystemProperty(it)?.length ?:0) > 0}
    }

    private fun getSystemProperty(key: String): String? {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            clazz.getMethod("get", String::class.java)
                .invoke(null, key) as String
        } catch (e: Exception) {
            // Any reflection failure yields null, which the property check counts as no notch.
            null
        }
    }
}
