package com.vallatix.framework.ext

import android.content.res.Resources

/**
 * dp与px转换, by the display density, rounded to the nearest pixel or dp. Each has a receiver form
 * (12f.dp2px()) and a plain one (dp2px(12f)); the plain ones take other JVM names, as both
 * would compile to the same static method.
 */
fun Float.dp2px(): Int {
    return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

@JvmName("dp2pxOf")
fun dp2px(dpValue: Float): Int = dpValue.dp2px()

fun Int.px2dp(): Int {
    return (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

@JvmName("px2dpOf")
fun px2dp(pxValue: Int): Int = pxValue.px2dp()
