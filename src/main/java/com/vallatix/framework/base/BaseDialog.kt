package com.vallatix.framework.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.vallatix.framework.R

/**
 * 对话框基类，由Builder创建
 */
open class BaseDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.BaseDialogStyle
) : Dialog(context, themeResId) {

    /**
     * Setters return B, so a subclass builder's own setters chain after the base ones. The values
     * are applied when create() builds the dialog.
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(activity: Activity) {

        val context: Context = activity

        /**
         * 对话框内容
         */
        var contentView: View? = null

        /**
         * 窗口动画, a style with windowEnterAnimation / windowExitAnimation; 0 keeps the theme's.
         */
        var animStyle: Int = 0

        private var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private var gravity: Int = 0
        private var cancelable = true
        private var canceledOnTouchOutside = true

        /**
         * The dialog made by the last create(), or null before it. Read as dialog or getDialog().
         */
        var dialog: BaseDialog? = null
            private set

        @JvmName("dialog")
        fun getDialog(): BaseDialog? = dialog

        fun setContentView(view: View): B {
            contentView = view
            return this as B
        }

        /**
         * 窗口宽度(px)
         */
        fun setWidth(width: Int): B {
            this.width = width
            return this as B
        }

        fun setGravity(gravity: Int): B {
            this.gravity = gravity
            return this as B
        }

        fun setCancelable(cancelable: Boolean): B {
            this.cancelable = cancelable
            return this as B
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): B {
            this.canceledOnTouchOutside = cancel
            return this as B
        }

        fun getText(@StringRes id: Int): CharSequence {
            return context.getText(id)
        }

        /**
         * 创建对话框; show() it to display. The window background is transparent, so the content
         * view draws its own.
         */
        open fun create(): BaseDialog {
            val dialog = BaseDialog(context)
            contentView?.let { dialog.setContentView(it) }
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside)
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = window.attributes
                params.width = width
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                if (gravity != 0) params.gravity = gravity
                if (animStyle != 0) params.windowAnimations = animStyle
                window.attributes = params
            }
            this.dialog = dialog
            return dialog
        }
    }
}
