/*
 * Runs a phone-and-password login screen. Typing in either field re-checks whether the login
 * button is enabled. A login tap needs the agreement checkbox ticked, or consent given in a
 * dialog. The phone and password are then encrypted with AESUtil.encryptCBC and passed to the
 * shared login service. The result comes back through the LoginResultListener callbacks, which
 * this activity registers in initData. Those callbacks close the loading indicator and, on
 * success, the screen.
 */
package com.vallatix.login.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.dialog.AgreementDialog
import com.vallatix.common.listener.LoginResultListener
import com.vallatix.common.provider.LoginServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.textChangeFlow
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.AESUtil
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.login.R
import com.vallatix.login.databinding.ActivityLoginAccountBinding
import com.vallatix.network.constant.APP_PRIVATE_POLICY_LINK
import com.vallatix.network.constant.APP_USER_POLICY_LINK

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/login/activity/login/account")
class LoginAccountActivity : BaseMvvmActivity<ActivityLoginAccountBinding, LoginViewModel>(),
    LoginResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a page-show event with the device IMEI each time the activity is created.
        EventTrack.getInstance().track("LoginAccount_Page_Show", mutableMapOf<String, String>().apply {
            put("imei", DeviceInfoUtils.getImei())
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        initAgreementView()
    }

    override fun initData() {
        // Registers this activity as the receiver of the onLoginSuccess and onLoginFailure
        // callbacks, which are the only places the loading indicator shown in toLoginPwdCode is
        // dismissed.
        LoginServiceProvider.getLoginService().setLoginResultListener(this)
    }

    private fun initAgreementView() {
        // The formatted sentence embeds the same two resource strings used as keys below, so
        // setClickableSpan can locate each name inside it with indexOf.
        mBinding.agreement.text = getString(
            R.string.login_user_phone_privacy,
            getStringFromResource(R.string.login_user_protocal),
            getStringFromResource(R.string.login_user_pricacy_protocal)
        )
        val protocolMap: Map<String, String> = mapOf(
            getStringFromResource(R.string.login_user_protocal) to APP_USER_POLICY_LINK,
            getStringFromResource(R.string.login_user_pricacy_protocal) to APP_PRIVATE_POLICY_LINK
        )


        // The text is read back from the view so the spans are laid over the fully formatted
        // sentence rather than the raw names.
        setAgreementContent(mBinding.agreement, mBinding.agreement.text.toString(), protocolMap)

    }

    private fun initListener() {
        mBinding.loginPwdEye.click {
            // Only the exact visible-password flag combination switches to hidden; any other
            // inputType value falls to the else branch and makes the text visible.
            if (mBinding.loginPwdInput.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                mBinding.loginPwdInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mBinding.loginPwdEye.setImageResource(R.drawable.login_eye_close)
            } else {
                mBinding.loginPwdInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                mBinding.loginPwdEye.setImageResource(R.drawable.login_eye_open)
            }
            // 将光标位置重置到输入框文本的末尾
            mBinding.loginPwdInput.setSelection(mBinding.loginPwdInput.text?.length ?: 0)
        }
        mBinding.loginButton.click {
            // With the box ticked, login proceeds at once; otherwise a dialog asks for consent,
            // and only its positive button continues.
            if (mBinding.checkAgreement.isChecked) {
                toLoginPwdCode()

                // 跟踪点击登录按钮事件
                EventTrack.getInstance().track("OtherPhoneLogin_Button_Click", mutableMapOf<String, String>().apply {
                    put("imei", DeviceInfoUtils.getImei())
                })
            } else {
                val protocolMap: Map<String, String> = mapOf(
                    getStringFromResource(R.string.login_agreement_dialog_protocal_user) to APP_USER_POLICY_LINK,
                    getStringFromResource(R.string.login_agreement_dialog_protocal_privacy) to APP_PRIVATE_POLICY_LINK
                )
                AgreementDialog(this)
                    .setTitle(getStringFromResource(R.string.login_agreement_dialog_title))
                    .setOnPositiveButtonClickListener {
                        // Ticking the box fires the checked-change listener, so updateLoginState
                        // runs before the login attempt.
                        mBinding.checkAgreement.isChecked = true
                        toLoginPwdCode()
                    }
                    .setOnNegativeButtonClickListener { }
                    .setAgreementContent(
                        getStringFromResource(R.string.login_agreement_dialog_content),
                        protocolMap
                    )
                    .show()
            }
        }

        setEditTextChange(mBinding.loginPhoneInput)
        setEditTextChange(mBinding.loginPwdInput)

        mBinding.checkAgreement.setOnCheckedChangeListener { _, _ ->
            updateLoginState()
        }
        mBinding.backArrow.click {
            this.finish()
        }
    }

    /**
     * Enables the button only for a trimmed phone of exactly 11 characters plus a non-empty
     * password: "13800138000" with "a" enables it, while "1380013800" (10 characters) disables it.
     * The checkbox state is not part of this test.
     */
    private fun updateLoginState() {
        val phone = mBinding.loginPhoneInput.text?.trim().toString()
        val isPhoneValid = !TextUtils.isEmpty(phone) && phone.length == 11
        // True when the password field is empty.
        val isPassword = TextUtils.isEmpty(mBinding.loginPwdInput.text?.toString())

        mBinding.loginButton.isEnabled = isPhoneValid && !isPassword
    }

    private fun setEditTextChange(edit: EditText) {
        // Empty text is dropped, and typing is debounced by 300 ms, so a burst of keystrokes
        // causes one recheck after the pause. flowOn moves only the upstream to IO; the collector
        // in onEach runs in lifecycleScope and stops with the activity.
        edit.textChangeFlow()
            .filter { it.isNotEmpty() }
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach {
                updateLoginState()
            }.launchIn(lifecycleScope)
    }



    private fun toLoginPwdCode() {
        val phone = mBinding.loginPhoneInput.text?.trim().toString()
        // The view model's phone check can reject a number that passed the 11-character length
        // test for the button; such input gets a toast and no request.
        if (!mViewModel.isValidPhoneNumber(phone)) {
            TipsToast.showTips(getStringFromResource(R.string.error_phone_number))
            return
        }
        // The password is trimmed before the empty check and before encryption, so leading and
        // trailing spaces are never sent.
        val pwd = mBinding.loginPwdInput.text?.trim().toString()
        if (TextUtils.isEmpty(pwd)) {
            TipsToast.showTips(getStringFromResource(R.string.error_input_pwd))
            return
        }
        // The loading indicator stays up until one of the listener callbacks dismisses it.
        showLoading()
        LoginServiceProvider.getLoginService()
            .loginByPwd(this, AESUtil.encryptCBC(phone), AESUtil.encryptCBC(pwd))
    }

    private fun setAgreementContent(
        textView: TextView,
        content: String,
        protocolMap: Map<String, String>
    ) {
        // Each map entry adds one clickable span over the first occurrence of its name.
        val spannableString = SpannableString(content)
        protocolMap.forEach { (protocolName, protocolUrl) ->
            setClickableSpan(spannableString, protocolName, protocolUrl)
        }
        textView.text = spannableString
        // Without a movement method, the ClickableSpans would not receive clicks.
        textView.movementMethod = ClickLinkMovementMethod
    }

    private fun setClickableSpan(
        spannableString: SpannableString,
        protocolName: String,
        protocolUrl: String
    ) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the article screen with the policy link passed as the "url" extra.
                ARouter.getInstance()
                    .build("/main/article/ArticleDetailActivity")
                    .withString("url", protocolUrl)
                    .navigation()
            }

            // Draws link text in the success colour, with no underline and no pressed background.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(
                    this@LoginAccountActivity,
                    com.vallatix.common.R.color.success_color_7
                )
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }
        // If a name starts at index 5 and has length 4, the span covers indices 5 to 8, since the
        // end index is exclusive.
        val startIndex = spannableString.indexOf(protocolName)
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + protocolName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * On success, the loading indicator is removed and the screen closes.
     */
    override fun onLoginSuccess(result: String) {
        dismissLoading()
        finish()
    }

    /**
     * On failure, the service's message is shown and the screen stays open for another try.
     */
    override fun onLoginFailure(error: Int, errorMessage: String) {
        TipsToast.showTips(errorMessage)
        dismissLoading()
    }

    /**
     * Every close of the screen, including the back arrow and a successful login, goes through
     * here, so none of them animates.
     */
    override fun finish() {
        super.finish()
        // 禁用Activity切换动画
        overridePendingTransition(0, 0)
    }

    /**
     * Clears the selection that LinkMovementMethod leaves on the buffer after a finger lift, so a
     * tapped link does not stay highlighted. It still returns the parent's result.
     */
    object ClickLinkMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val result = super.onTouchEvent(widget, buffer, event)
            if (event.action == MotionEvent.ACTION_UP) {
                Selection.removeSelection(buffer)
            }
            return result
        }
    }
}
