/*
 * A NestedScrollView that stops intercepting drags that are mainly horizontal, so children can
 * handle sideways swipes while vertical drags still scroll this view.
 */
package com.vallatix.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 *Description:可拦截滚动的NestedScrollView
 */
class InterceptableNestedScrollView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
):NestedScrollView(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var startX = 0f
    private var startY = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                val intercepted = super.onInterceptTouchEvent(ev)
                // Ends any nested scroll with ancestors that the superclass starts on a down.
                stopNestedScroll()
                return intercepted
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = abs(ev.x - startX)
                val deltaY = abs(ev.y - startY)
                // Movement is measured from the down point. Example: slop 16, a move from
                // (100,200) to (140,210) gives dx 40 > 16 and dx > dy 10, so this returns false.
                return if (deltaX > touchSlop && deltaX > deltaY) {
                    false // 允许子 View 处理横向滑动事件
                } else {
                    super.onInterceptTouchEvent(ev) // 允许父 View 处理纵向滑动事件
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The same reset applies to downs that reach this view directly, such as when no
                // child takes the touch.
                stopNestedScroll()
            }
        }
        return super.onTouchEvent(ev)
    }
}
