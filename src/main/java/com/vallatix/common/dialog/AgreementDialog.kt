/*
 * A confirm/cancel dialog whose body text can hold tappable protocol names, each opening the
 * article detail route with a URL. The constructor inflates the layout, sizes the window and wires
 * both buttons, and the chained setters fill in text and callbacks. setAgreementContent turns map
 * entries into clickable spans, and ClickLinkMovementMethod lets them take taps. A button tap runs
 * its callback, dismisses the dialog, then reports the click to analytics.
 */
package com.vallatix.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.text.style.ClickableSpan
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.R
import com.vallatix.common.constant.ARTICLE_DETAIL_ACTIVITY
import com.vallatix.common.constant.KEY_URL
import com.vallatix.framework.manager.AppManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AgreementDialog(context: Context) : Dialog(context) {
    /**
     * These stay null until set. In that case the button only dismisses the dialog and reports the
     * click.
     */
    private var positiveButtonClickListener: (() -> Unit)? = null
    private var negativeButtonClickListener: (() -> Unit)? = null

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnPositive: TextView
    private lateinit var btnNegative: TextView


    init {
        // Set custom style and layout
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null)
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is 84% of AppManager's screen width, truncated to an Int; for example, 1080 px
        // gives 907 px. Height follows the content.
        window?.setLayout(
            (AppManager.screenWidthPx * 0.84f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        // Initialize views
        tvTitle = findViewById<TextView>(R.id.tv_dialog_message_title)
        tvContent = findViewById<TextView>(R.id.tv_dialog_message_message)
        btnPositive = view.findViewById(R.id.tv_dialog_confirm)
        btnNegative = view.findViewById(R.id.tv_dialog_cancel)

        // Set button click listeners
        btnPositive.setOnClickListener {
            // The callback runs before dismiss(), so it fires while the dialog is still showing.
            positiveButtonClickListener?.invoke()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        btnNegative.setOnClickListener {
            negativeButtonClickListener?.invoke()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
    }

    // Set dialog title
     fun setTitle(content: String): AgreementDialog {
        tvTitle.text = content
        return this
    }
    // Set dialog content
     fun setContent(content: String): AgreementDialog {
        tvContent.text = content
        return this
    }
    // Set btnPositive content
     fun setBtnPositive(content: String): AgreementDialog {
        btnPositive.text = content
        return this
    }
    // Set btnNegative content
     fun setBtnNegative(content: String): AgreementDialog {
        btnNegative.text = content
        return this
    }

    fun setOnPositiveButtonClickListener(listener: () -> Unit): AgreementDialog {
        this.positiveButtonClickListener = listener
        return this
    }

    fun setOnNegativeButtonClickListener(listener: () -> Unit): AgreementDialog {
        this.negativeButtonClickListener = listener
        return this
    }

    /**
     * Each map entry pairs the text to make clickable with the URL it opens. If building any span
     * throws, the whole content is shown as plain text with no links.
     */
    fun setAgreementContent(content: String, protocolMap: Map<String, String>): AgreementDialog {
        try {
            val spannableString = SpannableString(content)
            protocolMap.forEach { (k, v) ->
                setClickableSpan(spannableString, k, v)
            }
            tvContent.text = spannableString
            // Without a LinkMovementMethod the spans are drawn but never receive taps.
            tvContent.movementMethod = ClickLinkMovementMethod
        } catch (e: Exception) {
            tvContent.text = content
        }
        return this
    }

    //open Dialog
     fun showDialog() {
        show()
    }

// 设置是否允许点击返回键关闭弹窗
    fun setCancelableStats(isCancelable: Boolean): AgreementDialog {
        this.setCancelable(isCancelable)
        return this
    }
    /**
     * 设置指定位置文字响应点击事件
     */
    private fun setClickableSpan(
        spannableString: SpannableString,
        protocolName: String,
        protocolUrl: String
    ) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build(ARTICLE_DETAIL_ACTIVITY)
                    .withString(KEY_URL, protocolUrl)
                    .navigation()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Every linked name uses the same fixed color, with no underline and no highlight
                // background.
                ds.color = Color.parseColor("#006C45")
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }
        // Only the first occurrence of the name is linked. If the name is absent, indexOf returns
        // -1 and setSpan throws, which sends setAgreementContent to its plain-text fallback.
        spannableString.setSpan(
            clickableSpan,
            spannableString.indexOf(protocolName),
            spannableString.indexOf(protocolName) + protocolName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * A single shared instance. It lets LinkMovementMethod dispatch the tap, then on finger-up
     * removes the selection it set, so the tapped link does not stay highlighted.
     */
    object ClickLinkMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val result = super.onTouchEvent(widget, buffer, event)
            if (event.action == MotionEvent.ACTION_UP) {
                // 点击后移除选中
                Selection.removeSelection(buffer)
            }
            return result
        }
    }
}
