/*
 * Draws a three-stop slider for choosing a text size, with a label above each stop, and lets the
 * thumb rest only on those stops. onDraw recomputes the stop x positions into tickPositions on
 * every frame. onTouchEvent reads that list to find the stop nearest the finger, so touch handling
 * depends on a draw having already happened. The selected index changes through touch or
 * setPosition. Both paths redraw and notify onPositionChangeListener only when the index actually
 * changes.
 */
package com.vallatix.user.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.vallatix.common.R
import kotlin.math.abs

class FontSizeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * This must equal the size of labels, because onDraw reads labels[i] for every tick index.
     */
    private val tickCount = 3 // 分界线数量（默认、大、特大）
    private var currentPosition = 0 // 当前选中的位置

    // 文字标签
    private val labels = arrayOf("默认", "大", "特大")

    // 画笔集合
    private val trackPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_disable)
        strokeWidth = 4f
        isAntiAlias = true
    }

    private val progressPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_first) // 与字号颜色一致
        strokeWidth = 4f
        isAntiAlias = true
    }

    private val tickPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_disable)
        strokeWidth = 2f
        isAntiAlias = true
    }

    private val thumbPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
        setShadowLayer(4f, 0f, 2f, ContextCompat.getColor(context, R.color.text_white)) // 阴影效果
    }

    private val thumbBorderPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_disable)
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isAntiAlias = true
    }

    private val textPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_disable)
        textSize = 40f
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    private val selectedTextPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_first)
        textSize = 40f
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    // 绘制参数配置
    private val thumbRadius = 30f // 滑块半径
    private val tickHeight = 20f // 分界线高度
    private val textMargin = 40f // 文字与控件的间距

    // 存储每个分界线的X坐标
    private val tickPositions = mutableListOf<Float>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 动态计算控件高度：顶部文字间距 + 滑块直径 + 底部间距
        val desiredHeight = (textMargin + textPaint.textSize + thumbRadius * 2 + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = width - paddingLeft - paddingRight
        // The track is centred in the full height, not in the padded area.
        val trackY = height / 2f // 滑动条的中心Y坐标

        // 计算分界线位置（均匀分布）
        tickPositions.clear()
        // Three ticks give two gaps; with a content width of 600 and paddingLeft 20, the ticks sit
        // at x = 20, 320 and 620.
        val spacing = viewWidth.toFloat() / (tickCount - 1)
        for (i in 0 until tickCount) {
            val x = paddingLeft + i * spacing
            tickPositions.add(x)
        }

        // 1. 绘制滑动轨道
        canvas.drawLine(
            paddingLeft.toFloat(), trackY,
            (viewWidth + paddingLeft).toFloat(), trackY, trackPaint
        )

        // 2. 绘制已滑过的进度轨道
        if (currentPosition > 0) {
            // At position 0 the line would have zero length, so it is skipped.
            canvas.drawLine(
                paddingLeft.toFloat(), trackY,
                tickPositions[currentPosition], trackY, progressPaint
            )
        }

        // 3. 绘制分界线
        tickPositions.forEachIndexed { _, x ->
            canvas.drawLine(x, trackY - tickHeight / 2, x, trackY + tickHeight / 2, tickPaint)
        }

        // 4. 绘制文字标签
        for (i in 0 until tickCount) {
            val x = tickPositions[i]
            // The label baseline sits thumbRadius + textMargin, which is 70 px, above the track
            // centre, so the text clears the thumb.
            val y = trackY - thumbRadius - textMargin
            val label = labels[i]
            val paint = if (i == currentPosition) selectedTextPaint else textPaint
            // 测量文字尺寸
            paint.getTextBounds(label, 0, label.length, textRect)
            canvas.drawText(label, x, y, paint)
        }

        // 5. 绘制滑块（带阴影和边框）
        val thumbX = tickPositions[currentPosition]
        canvas.drawCircle(thumbX, trackY, thumbRadius, thumbPaint)
        // The border is stroked over the filled circle at the same radius, so it outlines the
        // white thumb.
        canvas.drawCircle(thumbX, trackY, thumbRadius, thumbBorderPaint)
    }

    private val textRect = Rect() // 用于测量文字尺寸

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Both press and drag snap to a stop, so dragging jumps from stop to stop rather than
            // moving smoothly.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val x = event.x
                // 计算最近的分界线位置
                val nearestIndex = tickPositions.indices.minByOrNull {
                    abs(x - tickPositions[it])
                } ?: 0

                // 更新选中位置
                if (nearestIndex != currentPosition) {
                    currentPosition = nearestIndex
                    // 通知监听器
                    onPositionChangeListener?.invoke(currentPosition)
                    invalidate() // 重绘
                }
                // Consuming ACTION_DOWN keeps the following ACTION_MOVE events coming to this
                // view.
                return true
            }
        }
        // Release, cancel and other actions are left to View's default handling.
        return super.onTouchEvent(event)
    }

    // 回调：字号变化时触发
    var onPositionChangeListener: ((Int) -> Unit)? = null

    // 获取当前选中的位置（0=默认、1=大、2=特大）
    fun getPosition(): Int = currentPosition

    // 手动设置选中位置
    fun setPosition(position: Int) {
        // Out-of-range or unchanged values are ignored. Unlike touch, this path redraws before it
        // notifies the listener.
        if (position in 0 until tickCount && position != currentPosition) {
            currentPosition = position
            invalidate()
            onPositionChangeListener?.invoke(currentPosition)
        }
    }
}
