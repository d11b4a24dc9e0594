/*
 * Converts dp and sp to pixels with TypedValue.applyDimension, using display metrics from the
 * application held by VallaTixAppHelper or from a passed Context; sp results also follow the
 * user's font scale. The DisplayUtil object forwards to these top-level functions.
 */
package com.vallatix.framework.utils

import android.content.Context
import android.util.TypedValue
import com.vallatix.framework.helper.VallaTixAppHelper

fun dpToPx(dpValue: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue,
        VallaTixAppHelper.getApplication().resources.displayMetrics
    )
}

fun dpToPx(context: Context, dp: Int): Float {
    val metrics = context.resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        metrics
    )
}

/**
 * The Int overload truncates, e.g. 3 dp at density 2.625 gives 7.875 and returns 7.
 */
fun dpToPx(dpValue: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(),
        VallaTixAppHelper.getApplication().resources.displayMetrics
    ).toInt()
}

fun spToPx(dpValue: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        dpValue,
        VallaTixAppHelper.getApplication().resources.displayMetrics
    )
}

fun spToPx(context: Context, spValue: Float): Float {
    val metrics = context.resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        spValue,
        metrics
    )
}

/**
 * The functions above as DisplayUtil.dpToPx(..) / DisplayUtil.spToPx(..), the form callers use.
 */
object DisplayUtil {
    /**
     * The package-qualified name is needed, since an unqualified call here would resolve to this
     * member itself and recurse.
     */
    fun dpToPx(dpValue: Float): Float = com.vallatix.framework.utils.dpToPx(dpValue)

    fun dpToPx(dpValue: Int): Int = com.vallatix.framework.utils.dpToPx(dpValue)

    fun spToPx(dpValue: Float): Float = com.vallatix.framework.utils.spToPx(dpValue)

    fun spToPx(context: Context, spValue: Float): Float =
        com.vallatix.framework.utils.spToPx(context, spValue)
}
