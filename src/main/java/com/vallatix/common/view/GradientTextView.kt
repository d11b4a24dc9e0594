/*
 * Draws the text filled with a three-color linear gradient instead of a flat color, by setting a
 * shader on the text paint just before TextView draws.
 */
package com.vallatix.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 *Description: 文字从红到蓝的渐变
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val gradientColors = intArrayOf(
        Color.parseColor("#FF3A3E"),
        Color.parseColor("#9E61FF"),
        Color.parseColor("#288cff")
    )

    // 渐变色各颜色之间的位置
    private val gradientPositions = floatArrayOf(0.1f, 0.43f, 0.95f)

    private var gradient: LinearGradient? = null

    override fun onDraw(canvas: Canvas) {
        // 为了让渐变色覆盖整个视图，需要在绘制前设置渐变色
        if (gradient == null) {
            // Built once from the width at the first draw and reused after that; it runs from the
            // top-left corner to (width, textSize), so the color changes both across and down.
            gradient = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                textSize,
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
            )
        }
        paint.setShader(gradient)
        // Fill plus a 1.2-pixel stroke thickens the glyphs.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 1.2f

        // 调用父类的绘制方法
        super.onDraw(canvas)
    }


}
