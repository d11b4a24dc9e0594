/*
 * Lets the user enter a welfare code, sends it to the view model for checking, and shows either a
 * QR-code dialog or an inline error tip. initView wires a text watcher that enables the confirm
 * button only for non-empty input, and a click listener that shows a loading indicator before
 * calling the view model. initData observes bindWelfareCodeResult, which dismisses that indicator
 * and picks the outcome. Closing the QR dialog ends the screen with RESULT_OK and a true
 * "welfare_result" extra.
 */
package com.vallatix.main.ui.welfare

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.dialog.AutoShowDialog
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.gone
import com.vallatix.framework.ext.visible
import com.vallatix.framework.utils.LoadingUtils
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.glide.setUrlNoDefaultImg
import com.vallatix.main.R
import com.vallatix.main.databinding.ActivityWelfareCodeBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WelfareCodeActivity :
    BaseMvvmActivity<ActivityWelfareCodeBinding, WelfareCodeViewModel>() {

    private var loadingUtils: LoadingUtils? = null  // 福利码验证加载动画

    override fun initView(savedInstanceState: Bundle?) {
        setupViews()
        setupListeners()
        // Set to true on every creation of the screen, whatever the outcome of the code check.
        SPStorageUtil.getInstance().putBooleanValueBySP("hasShowGuideWelfareCode", true)
    }

    private fun setupViews() {
        // 实时监听输入框内容
        mBinding.etInvitationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                val code = s.toString()
                // Example: clearing the field gives "" and disables the button, while any single
                // character, even a space, enables it.
                mBinding.btnConfirm.isEnabled = code.isNotEmpty()
            }
        })
    }

    private fun setupListeners() {
        mBinding.btnConfirm.setOnClickListener { view ->
            val code = mBinding.etInvitationCode.text.toString()
            verifyWelfareCode(code)
            EventTrack.getInstance().track("WelfareCode_Submit_Click")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        mBinding.closeImg.click {
            finish()
        }
    }

    /**
     * 验证福利码
     */
    private fun verifyWelfareCode(code: String) {
        // Created once and reused, so later submissions show the same loading instance.
        if(loadingUtils == null){
            loadingUtils = LoadingUtils(this)
        }
        loadingUtils?.showLoading("\u6b63\u5728\u9a8c\u8bc1\u798f\u5229\u7801")
        mViewModel.verifyWelfareCode(code)
    }

    override fun initData() {
        super.initData()
        mViewModel.bindWelfareCodeResult.observe(this, Observer {
            // Dismissed before the null check, so even a null result clears the indicator.
            loadingUtils?.dismissLoading()
            it?.let {
                if (it.valid) {
                    // A null qr_code_url becomes "", and the error tip from an earlier failed
                    // attempt is hidden.
                    showQrCodeView(it.qr_code_url ?: "",it.tips)
                    mBinding.tvErrorTips.gone()
                } else {
                    mBinding.tvErrorTips.text = it.tips
                    mBinding.tvErrorTips.visible()
                }
            }
        })
    }

    //显示二维码弹框
    private fun showQrCodeView(qrCodeUrl: String,tips:String?) {
        val qrCodeView =
            layoutInflater.inflate(R.layout.dialog_invitation_qrcode, null)
        // The cast below throws ClassCastException if this view is not an ImageView.
        val img = qrCodeView.findViewById<View>(R.id.qcode_image)

        (img as ImageView).setUrlNoDefaultImg(qrCodeUrl)
        (qrCodeView.findViewById<TextView>(R.id.tip_text)).text = tips

        // With empty button labels and both cancel paths disabled, the close icon is the dialog's
        // close path here, and it alone sets the result and finishes.
        AutoShowDialog.Builder(this, qrCodeView)
            .setCancel("").setConfirm("")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setIconCloseListener {
                setResult(RESULT_OK, Intent().putExtra("welfare_result", true))
                finish()
            }
            .create()
            .show()
    }

    /**
     * WelfareCodeActivity -> OnBoardPage
     */
    private fun showOnBoardPage() {
        ARouter.getInstance()
            .build("/main/activity/onboarding")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(this)
    }
}
