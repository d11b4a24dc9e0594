/*
 * Draws a translucent dark overlay over the whole view with a transparent circular hole in the
 * centre, so content beneath shows through only inside the circle. onSizeChanged allocates
 * view-sized bitmaps and rebuilds the circle path. onDraw repaints the overlay into the off-screen
 * bitmap on each frame and copies it onto the view's canvas. Detaching recycles and drops the
 * bitmaps, and reattaching rebuilds them, so drawing is skipped whenever they are absent.
 */
package com.vallatix.user.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * 圆形区域遮罩
 */
class CircularMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var maskBitmap: Bitmap? = null
    private var resultBitmap: Bitmap? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val circlePath = Path()

    init {
        maskPaint.color = Color.GRAY
        maskPaint.alpha = 180
        maskPaint.style = Paint.Style.FILL
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero dimension would make Bitmap.createBitmap throw, so the bitmaps stay null and
        // onDraw draws nothing.
        if (w == 0 || h == 0) return
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The radius is half the shorter side so the circle fits both ways; a 400×300 view gives
        // radius 150 centred at (200, 150).
        val radius = min(w, h) / 2f
        circlePath.reset()
        circlePath.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maskBitmap = this.maskBitmap ?: return
        if (resultBitmap == null) return

        // 1. 清空临时画布
        val layer = Canvas(maskBitmap)
        // The bitmap is reused across frames, so it is cleared first or the previous frame would
        // remain underneath.
        layer.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // 2. 填充半透明黑色
        layer.drawColor(Color.parseColor("#80000000")) // 50%透明黑

        // 3. 用路径“挖洞”
        paint.color = Color.TRANSPARENT
        // CLEAR makes every covered pixel fully transparent whatever the paint colour, which
        // punches the hole through the fill.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        layer.drawPath(circlePath, paint)

        // 4. 输出到主画布
        canvas.drawBitmap(maskBitmap, 0f, 0f, null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This rebuilds the bitmaps recycled by a previous detach; onSizeChanged is not called
        // again if the size has not changed.
        if (maskBitmap == null) onSizeChanged(width, height, width, height)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        maskBitmap?.recycle()
        resultBitmap?.recycle()
        maskBitmap = null
        resultBitmap = null
    }
}
