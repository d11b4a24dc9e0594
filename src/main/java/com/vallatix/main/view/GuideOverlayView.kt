/*
 * Draws a translucent mask over the whole view with a transparent hole over a target rect, then a
 * guide image above it, and consumes every touch. The setters store the hole and the image, then
 * invalidate. onDraw paints the mask into a reused off-screen ARGB bitmap, so the CLEAR xfermode
 * erases only mask pixels and not what is already on the window canvas. Bitmaps are recycled when
 * replaced and on detach.
 */
package com.vallatix.main.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class GuideOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 需要挖空的区域
    private var hollowRect: RectF? = null
    // 圆角半径
    private var hollowRadius: Float = 0f

    // 引导图
    private var guideBitmap: Bitmap? = null
    // 引导图位置
    private var guideImageX: Float = 0f
    private var guideImageY: Float = 0f

    // 点击监听
    private var onClickListener: (() -> Unit)? = null

    // 用于挖空的画笔
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // CLEAR makes the covered pixels fully transparent. It is applied only to the off-screen
        // buffer.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.FILL
    }

    // 图片绘制画笔 (不使用xfermode，保持默认)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true // 位图过滤
    }

    // 用于绘制效果离屏缓冲
    private var overlayBitmap: Bitmap? = null

    init {
        // 遮罩颜色 (半透明黑色)
        paint.color = 0x4D000000
        paint.style = Paint.Style.FILL
    }

    /**
     * 设置挖空区域
     */
    fun setHollowArea(rect: RectF, radius: Float = 0f) {
        this.hollowRect = rect
        this.hollowRadius = radius
        invalidate()
    }

    /**
     * 设置引导图片
     */
    fun setGuideImage(resId: Int, x: Float, y: Float) {
        // The old bitmap is recycled before it is replaced, so it must not be used anywhere else.
        guideBitmap?.recycle()
        guideBitmap = BitmapFactory.decodeResource(resources, resId)
        guideImageX = x
        guideImageY = y
        invalidate()
    }

    /**
     * 设置点击监听
     */
    fun setOnGuideClickListener(listener: () -> Unit) {
        this.onClickListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // 创建或复用离屏缓冲
        if (overlayBitmap == null || overlayBitmap!!.width != width || overlayBitmap!!.height != height) {
            overlayBitmap?.recycle()
            overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        
        val bitmapCanvas = Canvas(overlayBitmap!!)
        
        // 清空画布
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        
        // 1. 绘制全屏半透明遮罩
        bitmapCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        
        // 2. 挖空指定区域
        hollowRect?.let { rect ->
            if (hollowRadius > 0) {
                bitmapCanvas.drawRoundRect(rect, hollowRadius, hollowRadius, clearPaint)
            } else {
                bitmapCanvas.drawRect(rect, clearPaint)
            }
        }
        
        // 绘制缓冲到Canvas
        canvas.drawBitmap(overlayBitmap!!, 0f, 0f, null)
        
        // 3. 在遮罩之上绘制引导图
        guideBitmap?.let {
            canvas.drawBitmap(it, guideImageX, guideImageY, bitmapPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 引导层消费所有触摸事件，抬起时回调
        if (event.action == MotionEvent.ACTION_UP) {
            onClickListener?.invoke()
        }
        // Returning true keeps every gesture here, so views beneath never receive touches.
        return true
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        overlayBitmap?.recycle()
        overlayBitmap = null
        guideBitmap?.recycle()
        guideBitmap = null
    }
}
