/*
 * Builds a centered agreement dialog whose message can contain tappable protocol names, each of
 * which opens a web page. The Builder inflates the layout once, and its chainable setters write
 * straight into the bound views. create() hides an empty title before handing off to the base
 * builder. The button listeners read mAutoDismiss when a click happens, so setAutoDismiss works
 * whether it is called before or after the listeners are set. Taps on links go through
 * ClickLinkMovementMethod, which clears the text selection when the finger lifts.
 */
package com.vallatix.common.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.vallatix.common.activity.CommonWebViewActivity
import com.vallatix.common.databinding.DialogAgreementBinding
import com.vallatix.framework.base.BaseDialog
import com.vallatix.framework.ext.onClick
import com.vallatix.framework.manager.AppManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.app.Dialog

/**
 * desc   : 带协议信息的弹窗对话框
 */
class ProtocalDialog(context: FragmentActivity) :
    BaseDialog(context) {

    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity) {
        private val mBinding: DialogAgreementBinding
        private var mAutoDismiss = true
        private val contextActivity: FragmentActivity

        init {
            mBinding = DialogAgreementBinding.inflate(LayoutInflater.from(activity))
            this.contextActivity = activity
            contentView = mBinding.root
            // The dialog width is 80% of the screen width, truncated to an integer. For example,
            // 1080 px gives 864 px.
            setWidth((AppManager.screenWidthPx * 0.8).toInt())
            // 设置动画样式
            animStyle = android.R.style.Animation_Toast
            // 设置重心
            setGravity(Gravity.CENTER)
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

        /**
         * 可替换的协议信息
         */
        @SuppressLint("ClickableViewAccessibility")
        fun setMessage(content: String, protocolMap: Map<String, String>): Builder {
            // Each map entry marks only the first place its name appears, because setClickableSpan
            // uses indexOf. Names that do not appear in content are skipped without any error.
            val spannableString = SpannableString(content)
            protocolMap.forEach { (protocolName, protocolUrl) ->
                setClickableSpan(spannableString, protocolName, protocolUrl)
            }
            // A LinkMovementMethod is needed for ClickableSpan.onClick to fire on tap; this one
            // also removes the highlight left after the tap.
            mBinding.tvDialogMessageMessage.movementMethod = ClickLinkMovementMethod
            mBinding.tvDialogMessageMessage.text = spannableString
            return this
        }

        fun setCancel(resId: Int): Builder {
            return setCancel(getText(resId))
        }

        fun setCancel(text: CharSequence?): Builder {
            mBinding.tvDialogCancel.text = text
            // A null or empty text hides the cancel button entirely, while setConfirm always
            // leaves the confirm button visible.
            val strIsNull = text == null || text.isEmpty()
            mBinding.tvDialogCancel.visibility = if (strIsNull) View.GONE else View.VISIBLE
            return this
        }

        fun setConfirm(resId: Int): Builder {
            return setConfirm(getText(resId))
        }

        fun setConfirm(text: CharSequence?): Builder {
            mBinding.tvDialogConfirm.text = text
            return this
        }

        fun setConfirmTxtColor(@ColorInt color: Int): Builder {
            mBinding.tvDialogConfirm.setTextColor(color)
            return this
        }

        fun setCancelTextColor(@ColorInt color: Int): Builder {
            mBinding.tvDialogCancel.setTextColor(color)
            return this
        }

        /**
         * 设置点击按钮后是否自动关闭对话框
         */
        fun setAutoDismiss(dismiss: Boolean): Builder {
            mAutoDismiss = dismiss
            return this
        }

        /**
         * 确定事件
         */
        fun setonConfirmListener(onConfirm: (Dialog?) -> Unit): Builder {
            mBinding.tvDialogConfirm.onClick {
                // mAutoDismiss is read on each click rather than when the listener is attached, so
                // a later setAutoDismiss(false) still applies.
                if (mAutoDismiss) {
                    getDialog()?.dismiss()
                }
                // The callback runs after any dismiss and receives the same getDialog() result, so
                // it can act on the dialog itself.
                onConfirm(getDialog())
            }
            return this
        }

        /**
         * 取消事件
         */
        fun setonCancelListener(onCancel: (Dialog?) -> Unit): Builder {
            mBinding.tvDialogCancel.onClick {
                if (mAutoDismiss) {
                    getDialog()?.dismiss()
                }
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
         * 设置协议条款链接
         */
        private fun setClickableSpan(
            spannableString: SpannableString,
            protocolName: String,
            protocolUrl: String
        ) {
            val noUnderLineClickSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The link opens the page with the protocol name as its title and then reports
                    // the click to the analytics helper.
                    CommonWebViewActivity.start(contextActivity, protocolName, protocolUrl, true)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // This overrides the default link paint, which would otherwise use the theme
                    // link color and an underline.
                    ds.color = Color.parseColor("#006C45") // 设置颜色
                    ds.isUnderlineText = false // 是否设置下划线
                    ds.bgColor = Color.TRANSPARENT
                }
            }
            // For example, with content "Read User Agreement" and the name "User Agreement", start
            // is 5 and end is 19, with end exclusive.
            val start = spannableString.indexOf(protocolName)
            // 协议名不在文本中时不设置链接
            if (start < 0) {
                return
            }
            val end = start + protocolName.length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the link.
            spannableString.setSpan(
                noUnderLineClickSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A ForegroundColorSpan repeats the color so the range keeps it whenever
            // updateDrawState is not applied.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#006C45")),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 抬起时清除选中状态的链接点击处理
     */
    object ClickLinkMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            // super handles the link dispatch first; the selection is removed only on ACTION_UP,
            // and super's result is passed through unchanged.
            val ret: Boolean = super.onTouchEvent(widget, buffer, event)
            if (event.action == MotionEvent.ACTION_UP) {
                Selection.removeSelection(buffer)
            }
            return ret
        }
    }
}
