/*
 * Chainable AlertDialog extensions that restyle views inside CommonDialog.binding and return the
 * receiver. They write to the shared binding, not to the receiver, so they affect the layout from
 * the last CommonDialog.build call. If build has not run, they throw
 * UninitializedPropertyAccessException. A zero font size or colour, or a null resource, leaves the
 * current value unchanged. The button helpers run their action before an optional dismiss of the
 * receiver.
 */
@file:JvmName("CommonDialogKt")

package com.vallatix.common.dialog

import android.app.AlertDialog
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet

import com.vallatix.common.R

/**
 * Size is in sp: a fontSize of 18 becomes 18f sp. A colour of 0, which is fully transparent,
 * counts as not given and keeps the current colour.
 */
fun AlertDialog.title(
    title: String,
    fontStyle: Typeface? = null,
    fontSize:Int = 0,
    @ColorInt titleColor: Int = 0,
): AlertDialog {
    CommonDialog.binding.title.text = title.trim()
    fontStyle?.let { CommonDialog.binding.title.typeface = it }
    if (fontSize != 0) CommonDialog.binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
    if (titleColor != 0) CommonDialog.binding.title.setTextColor(titleColor)
    CommonDialog.binding.title.show()
    return this
}

/**
 * A null resource keeps the current background; otherwise the drawable replaces it.
 */
fun AlertDialog.background(@DrawableRes dialogBackgroundColor: Int? = null): AlertDialog {
    dialogBackgroundColor?.let {
        CommonDialog.binding.mainLayout.setBackgroundResource(it)
    }
    return this
}

/**
 * Положение диалоговых окон по центру, внизу или вверху экрана
 * @param position - CommonDialog.POSITIONS.CENTER, CommonDialog.POSITIONS.BOTTOM, CommonDialog.POSITIONS.TOP
 *
 */
fun AlertDialog.position(position: CommonDialog.POSITIONS): AlertDialog {
    // The change is deferred through post, so it is applied on the UI thread after position
    // returns. The params must be RelativeLayout.LayoutParams, or the cast throws
    // ClassCastException.
    CommonDialog.binding.mainLayout.post {
        val params =  CommonDialog.binding.mainLayout.layoutParams as RelativeLayout.LayoutParams
        // All three rules and the bottom margin are cleared first so repeated calls never combine,
        // for example TOP with BOTTOM.
        params.bottomMargin = 0
        params.addRule(
            RelativeLayout.ALIGN_PARENT_TOP,0
        )
        params.addRule(
            RelativeLayout.CENTER_IN_PARENT,0
        )
        params.addRule(
            RelativeLayout.ALIGN_PARENT_BOTTOM,0
        )
        // After the clears above, exactly one rule is set back to TRUE; for example, BOTTOM sets
        // only ALIGN_PARENT_BOTTOM.
        when (position) {
            CommonDialog.POSITIONS.TOP -> {
                params.addRule(
                    RelativeLayout.ALIGN_PARENT_TOP,
                    RelativeLayout.TRUE
                )
            }
            CommonDialog.POSITIONS.CENTER -> params.addRule(
                RelativeLayout.CENTER_IN_PARENT,
                RelativeLayout.TRUE
            )
            CommonDialog.POSITIONS.BOTTOM -> params.addRule(
                RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.TRUE
            )
            else -> {}
        }
        // Reassigning the params and requesting layout makes the changed rules take effect.
        CommonDialog.binding.mainLayout.layoutParams = params;
        CommonDialog.binding.mainLayout.requestLayout()
    }
    return this
}


/**
 * Unlike title, this shows the view before styling it; the zero and null defaults have the same
 * keep-current meaning.
 */
fun AlertDialog.description(
    description: String,
    fontStyle: Typeface? = null,
    fontSize:Int = 0,
    @ColorInt color: Int = 0,
): AlertDialog {
    CommonDialog.binding.subHeading.text = description.trim()
    CommonDialog.binding.subHeading.show()
    fontStyle?.let { CommonDialog.binding.subHeading.typeface = it }
    if (fontSize != 0) CommonDialog.binding.subHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
    if (color != 0) CommonDialog.binding.subHeading.setTextColor(color)
    return this
}


fun AlertDialog.onPositive(
    text: String,
    fontStyle: Typeface? = null,
    @DrawableRes buttonBackgroundColor: Int? = null,
    @ColorInt textColor: Int? = null,
    shouldIDismissOnClick: Boolean = true,
    action: (() -> Unit)? = null
): AlertDialog {
    CommonDialog.binding.yesButton.show()
    fontStyle?.let { CommonDialog.binding.yesButton.typeface = it }
    buttonBackgroundColor?.let { CommonDialog.binding.yesButton.setBackgroundResource(it) }
    textColor?.let { CommonDialog.binding.yesButton.setTextColor(it) }
    CommonDialog.binding.yesButton.text = text.trim()
    // setOnClickListener replaces any earlier listener, so calling onPositive twice keeps only the
    // last action.
    CommonDialog.binding.yesButton.setOnClickListener {
        action?.invoke()
        // dismiss applies to the receiver dialog, after the action has finished.
        if (shouldIDismissOnClick) dismiss()
    }
    return this
}

fun AlertDialog.onNegative(
    text: String,
    fontStyle: Typeface? = null,
    @DrawableRes buttonBackgroundColor: Int? = null,
    @ColorInt textColor: Int? = null,
    shouldIDismissOnClick: Boolean = true,
    action: (() -> Unit)? = null
): AlertDialog {
    CommonDialog.binding.noButton.show()
    CommonDialog.binding.noButton.text = text.trim()
    textColor?.let { CommonDialog.binding.noButton.setTextColor(it) }
    fontStyle?.let { CommonDialog.binding.noButton.typeface = it }
    buttonBackgroundColor?.let { CommonDialog.binding.noButton.setBackgroundResource(it) }
    // As with the positive button, this replaces any earlier listener on noButton.
    CommonDialog.binding.noButton.setOnClickListener {
        action?.invoke()
        if (shouldIDismissOnClick) dismiss()
    }
    return this
}

/**
 * With the default false the call does nothing; only true hides noButton and re-anchors yesButton.
 */
fun AlertDialog.hideNegativeButton(shouldHide: Boolean = false): AlertDialog {
    if (shouldHide) {
        CommonDialog.binding.noButton.hide()
        val constraint = ConstraintSet()
        constraint.clone(CommonDialog.binding.mainLayoutButtons)
        // With noButton GONE, yesButton's start edge is tied to the container's start with zero
        // margin instead of its earlier constraint.
        constraint.connect(
            R.id.yesButton,
            ConstraintSet.START,
            R.id.mainLayoutButtons,
            ConstraintSet.START,
            0
        )
        constraint.applyTo(CommonDialog.binding.mainLayoutButtons)
    }
    return this
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * GONE, unlike INVISIBLE, also gives up the view's space in the layout.
 */
fun View.hide() {
    this.visibility = View.GONE
}
