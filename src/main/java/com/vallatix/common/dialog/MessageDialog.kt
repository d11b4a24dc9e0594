package com.vallatix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.vallatix.common.databinding.DialogMessageBinding
import com.vallatix.framework.base.BaseDialog
import com.vallatix.framework.ext.onClick
import com.vallatix.framework.manager.AppManager

/**
 * desc   : 消息对话框：标题、内容，以及取消和确定两个按钮
 */
class MessageDialog(context: Activity) : BaseDialog(context) {

    /**
     * The setters write straight into the views of dialog_message, so later calls overwrite earlier
     * ones. Either button dismisses the dialog before its listener runs.
     */
    class Builder(activity: Activity) : BaseDialog.Builder<Builder>(activity) {
        private val mBinding: DialogMessageBinding =
            DialogMessageBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = mBinding.root
            // The width is 80% of the screen width, as in the agreement dialog.
            setWidth((AppManager.screenWidthPx * 0.8).toInt())
            animStyle = android.R.style.Animation_Toast
            setGravity(Gravity.CENTER)
            // Each button closes the dialog even when no listener is set.
            mBinding.tvDialogMessageConfirm.onClick { getDialog()?.dismiss() }
            mBinding.tvDialogMessageCancel.onClick { getDialog()?.dismiss() }
        }

        fun setTitle(resId: Int): Builder {
            return setTitle(getText(resId))
        }

        fun setTitle(text: CharSequence?): Builder {
            mBinding.tvDialogMessageTitle.text = text
            return this
        }

        fun setMessage(resId: Int): Builder {
            return setMessage(getText(resId))
        }

        fun setMessage(text: CharSequence?): Builder {
            mBinding.tvDialogMessageMessage.text = text
            return this
        }

        fun setCancel(resId: Int): Builder {
            return setCancel(getText(resId))
        }

        /**
         * A null or empty label hides the cancel button, leaving confirm as the only way out.
         */
        fun setCancel(text: CharSequence?): Builder {
            mBinding.tvDialogMessageCancel.text = text
            mBinding.tvDialogMessageCancel.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            return this
        }

        fun setConfirm(resId: Int): Builder {
            return setConfirm(getText(resId))
        }

        fun setConfirm(text: CharSequence?): Builder {
            mBinding.tvDialogMessageConfirm.text = text
            return this
        }

        fun setConfirmBgResource(@DrawableRes resId: Int): Builder {
            mBinding.tvDialogMessageConfirm.setBackgroundResource(resId)
            return this
        }

        /**
         * 确定事件
         */
        fun setonConfirmListener(onConfirm: (Dialog?) -> Unit): Builder {
            mBinding.tvDialogMessageConfirm.onClick {
                getDialog()?.dismiss()
                onConfirm(getDialog())
            }
            return this
        }

        /**
         * 取消事件
         */
        fun setonCancelListener(onCancel: (Dialog?) -> Unit): Builder {
            mBinding.tvDialogMessageCancel.onClick {
                getDialog()?.dismiss()
                onCancel(getDialog())
            }
            return this
        }

        override fun create(): BaseDialog {
            // 如果标题为空，就隐藏标题栏
            if (mBinding.tvDialogMessageTitle.text.isNullOrEmpty()) {
                mBinding.tvDialogMessageTitle.visibility = View.GONE
            }
            return super.create()
        }

        /**
         * Creates the dialog and shows it.
         */
        fun show(): BaseDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }
}
