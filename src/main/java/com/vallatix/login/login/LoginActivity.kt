/*
 * Runs a two-step login screen: the user enters a phone number, gets an SMS code, then types the
 * code to log in. Launch extras set the login type, which decides whether the alternative-login
 * group is shown and which action type (1 or 2) goes with both the SMS request and the login call.
 * The view model's send-SMS LiveData moves the screen from phone entry to code entry and starts
 * the resend countdown. A full code triggers loginByPhone on the shared login service, which
 * reports back through the LoginResultListener callbacks registered in onCreate. Back first steps
 * from code entry to phone entry and only then cancels the login and leaves.
 */
package com.vallatix.login.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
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
import com.vallatix.framework.ext.countDownCoroutines
import com.vallatix.framework.ext.gone
import com.vallatix.framework.ext.textChangeFlow
import com.vallatix.framework.ext.visible
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.login.R
import com.vallatix.login.databinding.ActivityLoginBinding
import com.vallatix.login.ui.CodeEditText
import com.vallatix.network.constant.APP_PRIVATE_POLICY_LINK
import com.vallatix.network.constant.APP_USER_POLICY_LINK
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/login/activity/login")
class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, LoginViewModel>(), LoginResultListener {
    /**
     * Read from the LOGIN_TYPE_KEY extra, defaulting to LOGIN_BY_SMS, and compared against the
     * companion constants.
     */
    private var loginType = 0
    /**
     * The phone number captured when a code was sent; toLogin validates and submits this value,
     * not the live text of the phone field.
     */
    private var mPhone: String = ""
    /**
     * 2 for LOGIN_BY_WECHAT_BINDPHONE, otherwise 1; passed unchanged to both getSmsCode and
     * loginByPhone.
     */
    private var actionType = 1
    /**
     * WeChat info from the LOGIN_WX_INFO extra, or an empty string when absent; forwarded to
     * loginByPhone.
     */
    private var openinfo: String = ""
    /**
     * Holds the running resend countdown so a new one can cancel it first.
     */
    private var smsCountdownJob: Job? = null

    val imm by lazy {
        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * The extras are read before super.onCreate, so loginType and openinfo are already set when
     * the superclass's creation runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        loginType = intent.getIntExtra(LOGIN_TYPE_KEY, LOGIN_BY_SMS)
        openinfo = intent.getStringExtra(LOGIN_WX_INFO) ?: ""
        super.onCreate(savedInstanceState)
        // Registers this activity so onLoginSuccess and onLoginFailure receive the outcome of
        // loginByPhone.
        LoginServiceProvider.loginService.setLoginResultListener(this)

        val trackData = mutableMapOf<String, String>()
        trackData["imei"] = DeviceInfoUtils.imei
        EventTrack.getInstance().track("OtherPhoneLogin_Page_Show", trackData)
    }

    /**
     * JIGUANG_FAILED shows the alternative-login group and PHONE hides it; any other type leaves
     * the layout's default visibility.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        if (loginType == LOGIN_BY_JIGUANG_FAILED) {
            mBinding.loginOthertypeGroup.visible()
        }
        if (loginType == LOGIN_BY_PHONE) {
            mBinding.loginOthertypeGroup.gone()
        }
        initAgreementView()
        initOtherLoginGroup()
    }

    private fun initOtherLoginGroup() {
        mBinding.loginByPwd.click {
            ARouter.getInstance().build("/login/activity/login/account").navigation()
            EventTrack.getInstance().track("PassportLogin_Button_Click")
        }
        mBinding.loginByWechat.click {
            LoginServiceProvider.loginService.loginByWechatSDK(this)
        }
    }

    /**
     * Formats both protocol names into the agreement template, then maps each name to its policy
     * link so the names can be turned into links.
     */
    private fun initAgreementView() {
        mBinding.agreement.text = getString(
            R.string.login_user_phone_privacy,
            getStringFromResource(R.string.login_user_protocal),
            getStringFromResource(R.string.login_user_pricacy_protocal)
        )
        val map: Map<String, String> = mapOf(
            getStringFromResource(R.string.login_user_protocal) to APP_USER_POLICY_LINK,
            getStringFromResource(R.string.login_user_pricacy_protocal) to APP_PRIVATE_POLICY_LINK
        )
        // The formatted text is passed back in so each protocol name can be located inside it.
        setAgreementContent(mBinding.agreement, mBinding.agreement.text.toString(), map)
    }

    /**
     * Always shows the code-sent toast. If code entry is already visible, as after a resend, only
     * the countdown restarts. Otherwise it slides the code group in, hides the phone group when
     * the animation starts, and focuses the code field.
     */
    private fun showSmsView() {
        TipsToast.showTips(getStringFromResource(R.string.login_sms_have_send))
        if (mBinding.loginSmscodeGroup.visibility == View.VISIBLE) {
            initSendsmsTimeView()
            return
        }
        val animation: Animation =
            AnimationUtils.loadAnimation(this, R.anim.slide_in_down)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mBinding.loginPhoneGroup.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })

        mBinding.loginSmscodeGroup.startAnimation(animation)
        mBinding.loginSmscodeGroup.visibility = View.VISIBLE
        initSendsmsTimeView()
        mBinding.loginSmsInput.requestFocus()
        // The keyboard request is posted 200 ms after focus is requested, not shown at once.
        mBinding.loginSmsInput.postDelayed({
            imm.showSoftInput(mBinding.loginSmsInput, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    /**
     * While the countdown ticks, the resend button stays disabled and the label shows the
     * formatted time from it + 1. On finish the button is re-enabled and the label hidden.
     */
    private fun initSendsmsTimeView() {
        mBinding.loginSendsmsTime.visibility = View.VISIBLE
        EventTrack.getInstance().track("Captcha_Verify_Page_Show")
        // Cancelling first keeps two countdowns from writing the label and the button state at the
        // same time.
        smsCountdownJob?.cancel()
        smsCountdownJob = countDownCoroutines(
            59,
            1000,
            lifecycleScope,
            onTick = {
                mBinding.loginSendsmsTime.text =
                    getString(R.string.login_sms_time, it + 1)
                mBinding.loginSendsmsAgain.isEnabled = false
            },
            onFinish = {
                mBinding.loginSendsmsAgain.isEnabled = true
                mBinding.loginSendsmsTime.visibility = View.GONE
            })
    }

    /**
     * Only a true value reacts: code entry is shown, the phone text is saved to mPhone and the
     * phone field is hidden. A false value changes nothing.
     */
    override fun initData() {
        actionType = if (loginType == LOGIN_BY_WECHAT_BINDPHONE) 2 else 1
        mViewModel.hasSendSmsCodeLiveData.observe(this) {
            if (it) {
                showSmsView()
                mPhone = mBinding.loginPhoneInput.text.toString()
                mBinding.loginPhoneInput.visibility = View.GONE
            }
        }
    }

    private fun initListener() {
        // Despite its name, this button requests the SMS code. If the agreement box is unchecked,
        // a dialog is shown instead; accepting checks the box and requests the code, and declining
        // does nothing.
        mBinding.loginButton.click {
            val trackData = mutableMapOf<String, String>()
            trackData["imei"] = DeviceInfoUtils.imei
            EventTrack.getInstance().track("VerifyAndLogin_Button_Click", trackData)

            if (mBinding.checkAgreement.isChecked) toGetSmsCode()
            else {
                val map: Map<String, String> = mapOf(
                    getStringFromResource(R.string.login_agreement_dialog_protocal_user) to APP_USER_POLICY_LINK,
                    getStringFromResource(R.string.login_agreement_dialog_protocal_privacy) to APP_PRIVATE_POLICY_LINK
                )
                AgreementDialog(this@LoginActivity)
                    .setTitle(getStringFromResource(R.string.login_agreement_dialog_title))
                    .setOnPositiveButtonClickListener {
                        mBinding.checkAgreement.isChecked = true
                        toGetSmsCode()
                    }
                    .setOnNegativeButtonClickListener {}
                    .setAgreementContent(
                        getStringFromResource(R.string.login_agreement_dialog_content),
                        map
                    ).show()
            }
        }
        setEditTextChange(mBinding.loginPhoneInput)

        // Re-evaluates the button state, which depends only on the phone text.
        mBinding.checkAgreement.setOnCheckedChangeListener { buttonView, _ ->
            updateLoginState()
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        // Both the back arrow and the close button go through onBackPressed, so from code entry
        // they return to phone entry instead of leaving.
        mBinding.backArrow.click {
            onBackPressed()
        }

        mBinding.cloasPage.click {
            onBackPressed()
        }

        // Finishing the code input logs in directly, with no button press.
        mBinding.loginSmsInput.setOnTextFinishListener(object :
            CodeEditText.OnTextFinishListener {
            override fun onTextFinish(text: CharSequence?, length: Int) {
                toLogin()
            }
        })

        // Restarts the countdown at once, requests a new code for the phone field's text (the
        // field is hidden but keeps its text), clears the code input and refocuses it. A second
        // true from the LiveData restarts the countdown again through showSmsView.
        mBinding.loginSendsmsAgain.click {
            initSendsmsTimeView()
            toGetSmsCode()
            mBinding.loginSmsInput.text = null
            mBinding.loginSmsInput.requestFocus()
            mBinding.loginSmsInput.postDelayed({
                imm.showSoftInput(mBinding.loginSmsInput, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
        }
    }

    /**
     * Enabled exactly when the trimmed phone text is non-empty; for example "   " disables the
     * button. The agreement checkbox does not affect it.
     */
    private fun updateLoginState() {
        val isEnable = !TextUtils.isEmpty(mBinding.loginPhoneInput.text?.trim().toString())
        mBinding.loginButton.isEnabled = isEnable
    }

    /**
     * flowOn(Dispatchers.IO) applies only to the steps above it, and collection runs in
     * lifecycleScope, so the updates stop with the activity's lifecycle.
     */
    private fun setEditTextChange(editText: EditText) {
        // The 300 ms debounce gives one update after typing pauses.
        textChangeFlow(editText)
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach { updateLoginState() }
            .launchIn(lifecycleScope)
    }

    /**
     * Checks the saved phone, then a non-empty code, before showing the loading state. The loading
     * is dismissed in the listener callbacks.
     */
    private fun toLogin() {
        val smsCode = mBinding.loginSmsInput.text?.trim().toString()

        if (!mViewModel.isValidPhoneNumber(mPhone)) {
            TipsToast.showTips(getStringFromResource(R.string.error_phone_number))
            return
        }

        if (smsCode.isEmpty()) {
            TipsToast.showTips(R.string.error_input_password)
            return
        }

        showLoading()

        LoginServiceProvider.loginService.loginByPhone(this, mPhone, smsCode, actionType, openinfo)
    }

    /**
     * Reads the current phone field rather than mPhone, because mPhone is only set once the code
     * has been sent.
     */
    internal fun toGetSmsCode() {
        val phoneNumber = mBinding.loginPhoneInput.text?.trim().toString()
        if (!mViewModel.isValidPhoneNumber(phoneNumber))
            TipsToast.showTips(
                getStringFromResource(R.string.error_phone_number)
            )
        else
            mViewModel.getSmsCode(phoneNumber, actionType)
    }

    /**
     * Adds one clickable span per map entry. The movement method is what lets the TextView pass
     * taps on the text to those spans.
     */
    private fun setAgreementContent(
        textView: TextView,
        content: String,
        protocolMap: Map<String, String>
    ) {
        val spannableString = SpannableString(content)

        for ((protocolName, protocolUrl) in protocolMap)
            setClickableSpan(spannableString, protocolName, protocolUrl)

        textView.text = spannableString
        textView.movementMethod = ClickLinkMovementMethod
    }

    /**
     * Only the first occurrence of the name is linked. For example, a name at index 10 with length
     * 14 gets the span [10, 24). A tap opens the article page with the protocol URL, and the link
     * is drawn in the success color with no underline or background.
     */
    private fun setClickableSpan(
        spannableString: SpannableString,
        protocolName: String,
        protocolUrl: String
    ) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/main/article/ArticleDetailActivity")
                    .withString("url", protocolUrl)
                    .navigation()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, com.vallatix.common.R.color.success_color_7)
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }
        val startIndex = spannableString.indexOf(protocolName)
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + protocolName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent falls back to LOGIN_BY_SMS and an empty WeChat info string.
        loginType = intent?.getIntExtra(LOGIN_TYPE_KEY, LOGIN_BY_SMS) ?: LOGIN_BY_SMS
        openinfo = intent?.getStringExtra(LOGIN_WX_INFO) ?: ""
        // The new type and WeChat info take effect by reapplying the type-dependent view and data state.
        if (loginType == LOGIN_BY_JIGUANG_FAILED) {
            mBinding.loginOthertypeGroup.visible()
        }
        // For types other than these two, the group keeps whatever visibility it already had.
        if (loginType == LOGIN_BY_PHONE) {
            mBinding.loginOthertypeGroup.gone()
        }
        actionType = if (loginType == LOGIN_BY_WECHAT_BINDPHONE) 2 else 1
    }

    /**
     * The cleanup runs inside try, so an exception here is printed instead of escaping onDestroy.
     * It dismisses loading, hides the keyboard and stops the code field from reopening it on
     * focus.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            dismissLoading()
            imm?.hideSoftInputFromWindow(mBinding.loginSmsInput.windowToken, 0)
            mBinding.loginSmsInput.showSoftInputOnFocus = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On success the screen finishes; on failure it stays open with the server's message so the
     * user can retry.
     */
    override fun onLoginSuccess(result: String) {
        TipsToast.showTips(getStringFromResource(R.string.login_success))
        dismissLoading()
        finish()
    }

    override fun onLoginFailure(error: Int, errorMessage: String) {
        TipsToast.showTips(errorMessage)
        dismissLoading()
    }

    /**
     * From code entry this shows the phone group and the phone field again, undoing the hide done
     * in initData. Otherwise the pending login is cancelled on the service before the default back
     * handling.
     */
    override fun onBackPressed() {
        if (mBinding.loginSmscodeGroup.visibility == View.VISIBLE) {
            mBinding.loginSmscodeGroup.gone()
            mBinding.loginPhoneGroup.visible()
            mBinding.loginPhoneInput.visible()
        } else {
            LoginServiceProvider.loginService.cancelLogin(this)
            super.onBackPressed()
        }
    }

    /**
     * Passing 0, 0 removes the transition animation when the activity closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    // Link movement that clears the text selection once a tap ends
    object ClickLinkMovementMethod : LinkMovementMethod() {
        /**
         * The superclass handles the link click, and its result is returned unchanged.
         */
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val result = super.onTouchEvent(widget, buffer, event)
            if (event.action == MotionEvent.ACTION_UP) {
                Selection.removeSelection(buffer)
            }
            return result
        }
    }

    /**
     * Intent keys and the login-type values that loginType is compared against. Any value that
     * matches none of the checks behaves like LOGIN_BY_SMS.
     */
    companion object {
        const val LOGIN_TYPE_KEY = "key_login_type"
        const val LOGIN_WX_INFO = "key_login_wxinfo"
        const val LOGIN_BY_SMS = 0
        const val LOGIN_BY_PWD = 1001
        const val LOGIN_BY_JIGUANG_FAILED = 1002
        const val LOGIN_BY_PHONE = 1003
        const val LOGIN_BY_WECHAT_BINDPHONE = 1004
    }
}
