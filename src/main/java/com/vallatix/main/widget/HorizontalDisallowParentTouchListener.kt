/*
 * Keeps a RecyclerView's parent from taking over horizontal drags while leaving vertical ones to
 * it. On DOWN it records the start point and clears the decision. On the first MOVE past touch
 * slop it fixes the direction for the whole gesture, and every MOVE after that repeats the choice
 * to the parent through requestDisallowInterceptTouchEvent. UP or CANCEL releases the parent and
 * resets the state. The listener never intercepts, so the RecyclerView still scrolls itself.
 */
package com.vallatix.main.widget

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

class HorizontalDisallowParentTouchListener(
    context: Context,
    private val ratioThreshold: Float = 2.5f
) : RecyclerView.OnItemTouchListener {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var decided = false
    private var horizontal = false
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                decided = false
                horizontal = false
                // Let RV decide initially (don't block yet)
                rv.parent?.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                val adx = kotlin.math.abs(dx)
                val ady = kotlin.math.abs(dy)

                // The direction is chosen once, when either axis first passes slop. With slop 16
                // and the default ratio 2.5, dx 30 and dy 10 gives 30 > 25, so the gesture is
                // horizontal. With dx 30 and dy 15, 30 > 37.5 is false, so the parent keeps it.
                if (!decided && (adx > touchSlop || ady > touchSlop)) {
                    decided = true
                    // Horizontal-dominant?
                    horizontal = adx > ady * ratioThreshold
                }

                // Block the parent from intercepting while the gesture is horizontal
                rv.parent?.requestDisallowInterceptTouchEvent(horizontal)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Allow parent again after gesture ends
                rv.parent?.requestDisallowInterceptTouchEvent(false)
                decided = false
                horizontal = false
            }
        }
        // Do not steal the event from the RV
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) {
            rv.parent?.requestDisallowInterceptTouchEvent(false)
            decided = false
            horizontal = false
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
