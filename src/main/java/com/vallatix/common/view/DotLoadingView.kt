/*
 * Draws three dots spaced evenly across the view and pulses each radius from 10 to 30 pixels and
 * back, with one ValueAnimator per dot. Each animator writes its frame value into dotRadiuses and
 * invalidates the view, and onDraw reads that shared array. The dots start 150 ms apart, so the
 * pulse moves across them. Attaching the view to a window starts the animation, and detaching it
 * cancels the animators and resets every dot to the minimum radius.
 */
package com.vallatix.common.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.vallatix.common.R

@SuppressLint("DrawAllocation")
class DotLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 定义点的数量
    private val dotCount = 3

    // 定义点的最小和最大半径
    private val minDotRadius = 10f
    private val maxDotRadius = 30f

    // 定义点的半径动画的初始值
    private var dotRadiuses = FloatArray(dotCount) { minDotRadius }

    // 定义动画持续时间和每个点之间的延迟时间
    private val animationDuration = 600L // 动画持续时间

    private val delayBetweenDots = 150L // 每个点之间的延迟时间

    // 画笔
    private val paint = Paint().apply {
        color = context.getColor(R.color.success_color_7) // 设置点的颜色
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    // 动画列表
    private var animators = mutableListOf<ValueAnimator>()

    // 标志是否正在动画中
    private var isAnimating = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        // With dotCount 3 the width splits into four gaps, so on a 400 px wide view the dot
        // centres fall at 100, 200 and 300.
        val cx = width.toFloat() / (dotCount + 1)

        // 绘制每个点
        for (i in 0 until dotCount) {
            // 绘制每个点，根据动画值设置半径
            canvas.drawCircle(cx * (i + 1), cy, dotRadiuses[i], paint)
        }
    }

    // 开始动画
    fun startAnimation() {
        // isAnimating turns repeated calls into no-ops, for example a manual start followed by
        // onAttachedToWindow. stopAnimation still clears any leftover animators before new ones
        // are added.
        if (isAnimating) return
        stopAnimation() // 如果有正在运行的动画，先停止

        for (i in 0 until dotCount) {
            // 创建每个点的动画
            val animator = ValueAnimator.ofFloat(minDotRadius, maxDotRadius, minDotRadius).apply {
                duration = animationDuration
                // startDelay applies only to the first start, so dot 2 begins 300 ms after dot 0
                // and keeps that phase offset on every repeat.
                startDelay = delayBetweenDots * i
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    // 更新每个点的半径
                    dotRadiuses[i] = animation.animatedValue as Float
                    invalidate() // 刷新视图
                }
            }
            animators.add(animator)
            animator.start()
        }

        // 标记动画正在进行
        isAnimating = true
    }

    // 停止动画
    fun stopAnimation() {
        // 取消所有动画
        animators.forEach { it.cancel() }
        animators.clear()

        // 重置点的半径
        for (i in 0 until dotCount) {
            // Resetting the radii after cancelling keeps the dots from freezing at a mid-pulse
            // size.
            dotRadiuses[i] = minDotRadius
        }
        invalidate() // 刷新视图

        // 标记动画已停止
        isAnimating = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation() // 视图附加到窗口时开始动画
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation() // 视图从窗口分离时停止动画
    }
}
