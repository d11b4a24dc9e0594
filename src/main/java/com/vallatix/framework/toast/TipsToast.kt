/*
 * Shows short text toasts through the Toaster library, either in its default style or with one of
 * three layouts for success, warning and failure, and can also show a one-off toast built from any
 * layout resource. init must run first: it stores the Application used to resolve string ids and
 * inflate layouts, and hands it to Toaster. Each styled call builds a fresh ToastParams, so no
 * style carries over from one call to the next.
 */
package com.vallatix.framework.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast

import com.vallatix.framework.R
import com.vallatix.framework.databinding.WidgetTipsToastBinding
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle

/**
 * 消息提示弹窗，基于Toaster
 */
object TipsToast {
    private var toast: Toast? = null
    /**
     * Bound to the looper of the thread that first touches TipsToast; null if that thread has no
     * looper.
     */
    private val mToastHandler = Looper.myLooper()?.let { Handler(it) }
    private val mBinding: WidgetTipsToastBinding by lazy {
        // Inflated on first read, which needs mContext, so it fails if init has not been called.
        WidgetTipsToastBinding.inflate(LayoutInflater.from(mContext), null, false)
    }
    private lateinit var mContext: Application

    fun init(context: Application) {
        mContext = context
        Toaster.init(mContext)
    }

    fun showTips(stringId: Int) {
        // Reading mContext before init throws UninitializedPropertyAccessException, as in every
        // Int overload and in showCustom.
        val text = mContext.getString(stringId)
        Toaster.showShort(text)
    }

    fun showTips(msg: String?) {
        // A null message shows nothing.
        if (msg != null) {
            Toaster.showShort(msg)
        }
    }

    fun showSuccessTips(msg: String?) {
        val params = ToastParams()
        params.text = msg
        params.style = CustomToastStyle(R.layout.toast_success)
        Toaster.show(params)
    }

    fun showSuccessTips(stringId: Int) {
        val text = mContext.getString(stringId)
        val params = ToastParams()
        params.text = text
        params.style = CustomToastStyle(R.layout.toast_success)
        Toaster.show(params)
    }

    fun showWarningTips(msg: String?) {
        val params = ToastParams()
        params.text = msg
        params.style = CustomToastStyle(R.layout.toast_warn)
        Toaster.show(params)
    }

    fun showWarningTips(stringId: Int) {
        val text = mContext.getString(stringId)
        val params = ToastParams()
        params.text = text
        params.style = CustomToastStyle(R.layout.toast_warn)
        Toaster.show(params)
    }

    fun showFailedTips(msg: String?) {
        val params = ToastParams()
        params.text = msg
        params.style = CustomToastStyle(R.layout.toast_error)
        Toaster.show(params)
    }

    fun showFailedTips(stringId: Int) {
        val text = mContext.getString(stringId)
        val params = ToastParams()
        params.text = text
        params.style = CustomToastStyle(R.layout.toast_error)
        Toaster.show(params)
    }

    fun showCustom(layoutRes: Int) {
        // Shown once, as its own toast; the layout set for later toasts stays as it was.
        Toast(mContext).apply {
            // Inflated with no parent, so the root view's layout_ attributes are not applied.
            view = LayoutInflater.from(mContext).inflate(layoutRes, null)
            duration = Toast.LENGTH_SHORT
        }.show()
    }

}
