/*
 * Screen where a user either enters a six-character invite code or joins a waiting list, with both
 * requests going through the view model and results coming back through LiveData observers.
 * Confirming a code shows a loading indicator, and success marks the stored user info as bound and
 * restarts into onboarding. Joining the queue also shows loading, and success opens a QR code
 * dialog. That dialog reads the QR and questionnaire fields cached from the invite status
 * response, which initData requests once all observers are registered.
 */
package com.vallatix.login.invitation

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.dialog.AutoShowDialog
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.invisible
import com.vallatix.framework.ext.visible
import com.vallatix.framework.utils.LoadingUtils
import com.vallatix.glide.setUrlNoDefaultImg
import com.vallatix.login.R
import com.vallatix.login.databinding.ActivityInvitationCodeBinding

class InvitationCodeActivity : BaseMvvmActivity<ActivityInvitationCodeBinding, InvitationCodeViewModel>(){
    /**
     * Shared by both button flows and dismissed by each result observer, so it must exist before
     * either request is sent.
     */
    private var loadingUtils : LoadingUtils? = null
    /**
     * These three fields are filled only by the invite status observer, so a dialog opened before
     * that response arrives shows no image, an empty title and an inactive link.
     */
    private var qrCodeUrl : String? = null
    private var questionUrl : String? = null
    private var questionTitle: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        mBinding.etInvitationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // The button is enabled only at exactly six characters; for example, five
                // characters disables it.
                mBinding.btnConfirm.isEnabled = text.length == 6
            }
        })
        // 设置提示文字颜色
        val spanText = SpannableString("结果将通过短信发送至本号码 请留意 知了追踪 的官方短信")
        // The span covers indices 5 to 8 of the tip text, since the end index is exclusive, so
        // four characters get the success color.
        val start = 5
        val end = 9
        spanText.setSpan(ForegroundColorSpan(getColor(com.vallatix.common.R.color.success_color_7)),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvInvitationTips.text = spanText
    }

    private fun setupListeners() {
        mBinding.btnConfirm.setOnClickListener {
            verifyInvitationCode(mBinding.etInvitationCode.text.toString())

            //神策
            EventTrack.getInstance().track("App_Register_Type", mapOf("wait_type" to 0))
        }

        mBinding.btnJoinWaiting.setOnClickListener {
            // Each tap creates a new loading instance, which the joinedQueueLiveData observer
            // later dismisses.
            loadingUtils = LoadingUtils(this)
            loadingUtils?.showLoading("正在加入等待列表")
            mViewModel.joinInviteQueue()
            //神策
            EventTrack.getInstance().track("App_Register_Type", mapOf("wait_type" to 1))
        }
    }

    private fun verifyInvitationCode(code: String) {
        // loadingUtils is created here if the join button has not created it yet.
        if (loadingUtils == null) loadingUtils = LoadingUtils(this)
        loadingUtils?.showLoading("正在验证邀请码")
        mViewModel.bindInviteCode(code)
    }

    override fun initData() {
        super.initData()
        mViewModel.joinedQueueLiveData.observe(this) { data ->
            loadingUtils?.dismissLoading()
            // The dialog opens only on a true result, but the button state is updated for every
            // result; false or null re-enables joining.
            if (data == true) {
                showQrCodeView()
            }
            dealWithJoinQueueStatus(data)
        }

        mViewModel.getUserInviteStatusLiveData.observe(this) { data ->
            data?.let {
                // This keeps the join button in step with the server's record, and the cached URLs
                // are later used by showQrCodeView.
                dealWithJoinQueueStatus(data.has_joined_invite)
                qrCodeUrl = it.qr_code_url
                questionUrl = it.questionnaire_url
                questionTitle = it.questionnaire_title
            }
        }

        mViewModel.bindInviteCodeResult.observe(this) { data ->
            loadingUtils?.dismissLoading()
            if (data == true) {
                // The bound flag is saved locally before navigation, so later reads of the user
                // info see the code as bound.
                var userinfo = UserServiceProvider.getUserService().getUserInfo()
                userinfo?.bindInviteCode = true
                UserServiceProvider.getUserService().saveUserInfo(userinfo, false)
                showOnBoardPage()
                mBinding.tvErrorTips.invisible()
            } else {
                // Any non-true result, including null, shows the error text.
                mBinding.tvErrorTips.visible()
            }
        }
        // This is called after all observers are attached, so the status result is delivered to
        // them.
        mViewModel.getInviteQueueStatus()
    }

    private fun dealWithJoinQueueStatus(hasJoined : Boolean?) {
        // Null is treated as not joined, leaving the button enabled.
        if (hasJoined == true) {
            mBinding.btnJoinWaiting.text = "已加入等待列表"
            mBinding.btnJoinWaiting.isEnabled = false
        } else {
            mBinding.btnJoinWaiting.text = "加入等待列表"
            mBinding.btnJoinWaiting.isEnabled = true
        }
    }

    private fun showQrCodeView() {
        val view: View = layoutInflater.inflate(R.layout.dialog_invitation_qrcode, null)

        val ivQrCode = view.findViewById<ImageView>(R.id.qcode_image)
        ivQrCode.setUrlNoDefaultImg(qrCodeUrl)
        val questionTitle = view.findViewById<TextView>(R.id.question_title_tv)
        // The local val shadows the field of the same name, so the qualified reference is needed
        // to read the cached title.
        questionTitle.text = this@InvitationCodeActivity.questionTitle ?: ""
        // Assigning flags replaces all paint flags, including anti-aliasing, which is why the next
        // line turns it back on.
        questionTitle.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        questionTitle.paint.isAntiAlias = true
        questionTitle.click {
            // With a null or empty questionnaire URL, the tap does nothing.
            if (!questionUrl.isNullOrEmpty()){
                ARouter.getInstance()
                    .build("/main/article/ArticleDetailActivity")
                    .withString("url", questionUrl)
                    .navigation(this)
            }
        }

        AutoShowDialog.Builder(this, view)
            .setCancel("").setConfirm("")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .create().show()

    }

    private fun showOnBoardPage() {
        ARouter.getInstance()
            .build("/main/activity/onboarding")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(this)
    }

}
