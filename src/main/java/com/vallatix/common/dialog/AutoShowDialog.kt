/*
 * Builds a centred card dialog from DialogAutoContentBinding, configured through chained Builder
 * calls that each return the same Builder. The init block inflates and sizes the layout, and the
 * setters then change the text, colours and visibility of the title, message, cancel and confirm
 * views. Click handlers read mAutoDismiss when the tap happens, so setAutoDismiss changes handlers
 * that were registered earlier too. Every handler acts on the nullable dialog from
 * BaseDialog.Builder and dismisses it only when it is present.
 */
package com.vallatix.common.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.vallatix.common.R
import com.vallatix.common.databinding.DialogAutoContentBinding
import com.vallatix.framework.base.BaseDialog
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.onClick
import com.vallatix.framework.ext.visible
import com.vallatix.framework.manager.AppManager

class AutoShowDialog(context: Activity) : AlertDialog(context) {
    class Builder(
        activity: Activity,
        contentView: View? = null
    ) : BaseDialog.Builder<Builder>(activity) {
        /**
         * Inflated once per Builder, and every setter writes into it, so one Builder configures
         * exactly one layout.
         */
        private val mBinding = DialogAutoContentBinding.inflate(LayoutInflater.from(activity))
        /**
         * Read at click time by every handler; it is true by default, so taps close the dialog
         * unless setAutoDismiss(false) is called.
         */
        var mAutoDismiss: Boolean = true

        init {
            setContentView(mBinding.root)
            // On a 1080 px wide screen, 1080 * 0.8 = 864.0, which is truncated to 864 px.
            setWidth((AppManager.screenWidthPx * 0.8).toInt())
            setGravity(Gravity.CENTER)
            // contentGroup is made visible only when an extra view is supplied.
            contentView?.apply {
                mBinding.contentGroup.visible()
                mBinding.contentGroup.addView(contentView)
            }

            // This is the default close handler; setIconCloseListener registers another handler on
            // the same icon through onClick.
            mBinding.icClose.click {
                if (mAutoDismiss) dialog?.dismiss()
            }
        }


        fun setTitle(@StringRes id: Int): Builder {
            return setTitle(getText(id))
        }
        fun setTitle(text: CharSequence?): Builder {
            mBinding.tvDialogMessageTitle.visible()
            mBinding.tvDialogMessageTitle.text = text
            return this
        }

        fun setMessage(@StringRes id: Int): Builder {
            return setMessage(getText(id))
        }

        fun setMessage(text: CharSequence?): Builder {
            mBinding.tvDialogMessageMessage.visible()
            mBinding.tvDialogMessageMessage.text = text
            return this
        }

        fun setCancel(@StringRes id: Int): Builder {
            return setCancel(getText(id))
        }

        /**
         * Unlike title and message, visibility follows the text: null or empty gives GONE, so
         * setCancel("") hides the button.
         */
        fun setCancel(text: CharSequence?): Builder {
            mBinding.tvDialogMessageCancel.text = text
            val visibility = text == null || text.isEmpty()
            mBinding.tvDialogMessageCancel.visibility = if (visibility) View.GONE else View.VISIBLE
            return this
        }

        fun setConfirm(@StringRes id: Int): Builder {
            return setConfirm(getText(id))
        }

        /**
         * Each call resets the background to dialog_message_right_button, so setConfirmBgResource
         * only sticks if it is called after setConfirm.
         */
        fun setConfirm(text: CharSequence?): Builder {
            mBinding.tvDialogMessageConfirm.text = text
            mBinding.tvDialogMessageConfirm.background =
                ContextCompat.getDrawable(context, R.drawable.dialog_message_right_button)
            val visibility = text == null || text.isEmpty()
            mBinding.tvDialogMessageConfirm.visibility = if (visibility) View.GONE else View.VISIBLE
            return this
        }

        fun setConfirmBgResource(backgroundId: Int): Builder {
            mBinding.tvDialogMessageConfirm.background =
                ContextCompat.getDrawable(context, backgroundId)
            return this
        }
        fun setConfirmTxtColor(color: Int): Builder {
            mBinding.tvDialogMessageConfirm.setTextColor(color)
            return this
        }
        fun setCancelTextColor(color: Int): Builder {
            mBinding.tvDialogMessageCancel.setTextColor(color)
            return this
        }

        fun setAutoDismiss(dismiss: Boolean): Builder {
            mAutoDismiss = dismiss
            return this
        }

        /**
         * The callback runs before the optional dismiss, so it receives the dialog while it is
         * still showing.
         */
        fun setonConfirmListener(onConfirm: (Dialog?) -> Unit): Builder {
            mBinding.tvDialogMessageConfirm.onClick {
                onConfirm.invoke(dialog)
                if (mAutoDismiss) dialog?.dismiss()
            }
            return this
        }

        fun setonCancelListener(onCancel: (Dialog?) -> Unit): Builder {
            mBinding.tvDialogMessageCancel.onClick {
                onCancel.invoke(dialog)
                if (mAutoDismiss) dialog?.dismiss()
            }
            return this
        }

        fun setIconCloseListener(onCancel: (Dialog?) -> Unit): Builder {
            mBinding.icClose.onClick {
                onCancel.invoke(dialog)
                if (mAutoDismiss) dialog?.dismiss()
            }
            return this
        }


    }
}
