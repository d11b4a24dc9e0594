package com.vallatix.framework.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import com.vallatix.framework.R

/**
 * 防重复点击: the first tap runs action, taps within interval ms after it are dropped. The time of
 * the last accepted tap is kept in the view's tag R.id.click_time_stamp.
 */
fun View.click(interval: Long = 500L, action: (View) -> Unit) {
    setOnClickListener {
        val current = SystemClock.uptimeMillis()
        val last = it.getTag(R.id.click_time_stamp) as? Long
        if (last == null || current - last >= interval) {
            it.setTag(R.id.click_time_stamp, current)
            action(it)
        }
    }
}

/**
 * The same drop rule as click, with a shorter default window for dialog buttons.
 */
fun View.onClick(wait: Long = 200L, block: (View) -> Unit) {
    click(wait, block)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * 将View绘制为Bitmap at its current laid-out size. A view not laid out yet (0 width or height)
 * gives a 1x1 bitmap.
 */
fun View.toBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), config)
    val canvas = Canvas(bitmap)
    canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
    draw(canvas)
    return bitmap
}
