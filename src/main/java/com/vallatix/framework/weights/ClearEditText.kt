/*
 * An edit text that shows a clear icon at its right end only while it has focus and holds text,
 * and empties itself when that icon is tapped. The view registers itself as its own focus listener
 * and text watcher. Both callbacks go through setClearIconVisible, which swaps only the right
 * compound drawable.
 */
package com.vallatix.framework.weights

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.vallatix.framework.R

class ClearEditText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {

    private var mClearDrawable: Drawable? = null
    private var mHasFocus = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.editTextStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // A right drawable set in the layout is reused as the clear icon, with a gray delete icon
        // as the fallback. Bounds must be set because setCompoundDrawables, unlike its
        // intrinsic-bounds variant, draws with whatever bounds the drawable already has.
        mClearDrawable = compoundDrawables[2]
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_delete_gray)
        }
        mClearDrawable?.let {
            it.setBounds(
                0,
                0,
                it.intrinsicWidth,
                mClearDrawable?.intrinsicHeight ?: 0
            )
        }
        setClearIconVisible(false)
        onFocusChangeListener = this
        addTextChangedListener(this)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (compoundDrawables[2] != null) {
                // The hit area runs from where the total right padding begins to the inner edge of
                // the plain padding, which covers the drawable and its drawable padding. The event
                // is still passed to super, so normal editing carries on.
                if (event.x > width - totalPaddingRight && (event.x < (width - paddingRight))) {
                    setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) mClearDrawable else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            right,
            compoundDrawables[3]
        )
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        mHasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(text!!.length > 0)
        } else {
            // Losing focus hides the icon whatever the content is.
            setClearIconVisible(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        if (mHasFocus) {
            // A new default icon is loaded on every change while the view has focus, so a right
            // drawable given in the layout is replaced once the user types.
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_delete_gray)
            mClearDrawable?.setBounds(
                0,
                0,
                mClearDrawable!!.intrinsicWidth,
                mClearDrawable?.intrinsicHeight ?: 0
            )
            setClearIconVisible(text.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

    fun setShakeAnimation() {
        this.setAnimation(shakeAnimation(5))
    }

    /**
     * Moves the view 10 px right and back, with the cycle interpolator repeating the swing counts
     * times within the one-second duration.
     */
    private fun shakeAnimation(counts: Int): Animation {
        val  translateAnimation = TranslateAnimation(0F, 10F, 0F, 0F)
        translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
        translateAnimation.duration = 1000
        return  translateAnimation
    }

}
