/*
 * Lets window insets reach every child: adding a child with addView(child) requests a fresh insets
 * pass, and unconsumed insets are then sent to each child directly instead of stopping at the
 * first.
 */
package com.vallatix.main.navigator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

class WindowFrameLayout(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attributeSet, defStyle) {

    override fun addView(child: View) {
        super.addView(child)
        requestApplyInsets()
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        var result = super.dispatchApplyWindowInsets(insets)

        if (insets != null && !insets.isConsumed) {
            for (i in 0 until childCount) {
                // Each child gets the original insets, not the previous child's result, so the
                // returned value is the last child's.
                result = getChildAt(i).dispatchApplyWindowInsets(insets)
            }
        }

        return result
    }
}
