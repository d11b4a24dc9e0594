/*
 * Draws the text with a two-color horizontal gradient that can be turned off. The gradient is
 * cached and dropped in onSizeChanged, so the next draw rebuilds it at the new width.
 * setShowGradient toggles the gradient and redraws.
 */
package com.vallatix.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 *Description: 文字从红到紫的渐变
 */
class SubsGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    private val gradientColors = intArrayOf(
        Color.parseColor("#FF3A3E"),
        Color.parseColor("#9E61FF")
    )


    // 渐变色各颜色之间的位置
    private val gradientPositions = floatArrayOf(0.1017f, 0.8814f)


    private var gradient: LinearGradient? = null

    /**
     * When false, onDraw removes the shader, so the text is drawn in its plain text color.
     */
    private var showGradient = true

    fun setShowGradient(showGradient: Boolean) {
        this.showGradient = showGradient
        // Redraws so the change shows without waiting for another invalidation.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A gradient kept from before the resize would still end at the old width.
        gradient = null
    }

    override fun onDraw(canvas: Canvas) {
        // 为了让渐变色覆盖整个视图，需要在绘制前设置渐变色
        if (showGradient) {
            if (gradient == null) {
                // Created on the first draw after each size change, using the current width. The line is
                // horizontal. CLAMP keeps the end colors solid before 10.17% and after 88.14% of
                // the width.
                gradient = LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    0f,
                    gradientColors,
                    gradientPositions,
                    Shader.TileMode.CLAMP
                )
            }
            // The paint keeps its shader between draws, so each draw must either set it or clear
            // it.
            paint.shader = gradient
        } else {
            paint.shader = null
        }
        // 调用父类的绘制方法
        super.onDraw(canvas)
    }


}
