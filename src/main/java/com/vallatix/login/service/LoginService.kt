/*
 * Provides the app's login service, registered with ARouter under "/login/service/login", covering
 * one-tap login through the JVerification SDK, WeChat login through UMeng, SMS-code and password
 * login, logout and account deletion. Callers register LoginResultListener and
 * DestroyResultListener objects. Each flow calls LoginRepository on a coroutine and then notifies
 * those listeners of success or failure; successful logins also go through
 * UserServiceProvider.saveUserInfo and EventTrack. For one-tap login, jump2LoginPage builds the
 * custom auth-page UI, starts loginAuth and hands a token to loginByJiguang. When that route is
 * unavailable or fails, LoginActivity opens with a login-type extra. The isChecked flag is state
 * shared between the auth page's events and the one-tap button handler.
 */
package com.vallatix.login.service

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean
import cn.jiguang.verifysdk.api.RequestCallback

import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.dialog.AgreementDialog
import com.vallatix.common.listener.DestroyResultListener
import com.vallatix.common.listener.LoginResultListener
import com.vallatix.common.model.AccessToken
import com.vallatix.common.model.User
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.common.service.ILoginService
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.ext.px2dp
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.ActivityManager
import com.vallatix.framework.utils.AESUtil
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.framework.utils.LoadingUtils
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.login.LoginRepository
import com.vallatix.login.R
import com.vallatix.login.login.LoginActivity
import com.vallatix.network.constant.APP_PRIVATE_POLICY_LINK
import com.vallatix.network.constant.APP_USER_POLICY_LINK
import com.vallatix.network.error.ApiException
import com.vallatix.network.error.ExceptionHandler
import com.google.gson.Gson
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/login/service/login")
class LoginService : ILoginService {

    // 是否统意隐私协议
    private var isChecked: Boolean = false

    /**
     * Listeners for login results. loginByWeChat empties the list after a success, so later WeChat
     * logins need listeners registered again; clearAllListeners also empties it.
     */
    private val loginResultListenerList = mutableListOf<LoginResultListener>()

    /**
     * Listeners for destroyAccount results; only clearAllListeners removes entries.
     */
    private val destroyResultListenerList = mutableListOf<DestroyResultListener>()

    override fun setDestroyResultListener(listener: DestroyResultListener){
        // contains compares with equals, so registering an equal listener twice keeps a single
        // entry and the listener is notified once per event.
        if(destroyResultListenerList.contains(listener)){
            return
        }
        destroyResultListenerList.add(listener)
    }

    override fun setLoginResultListener(listener: LoginResultListener) {
        if(loginResultListenerList.contains(listener)){
            return
        }
        loginResultListenerList.add(listener)
    }

    /**
     * Delegates to UserServiceProvider, which each successful login path in this class updates
     * through saveUserInfo.
     */
    override fun isLogin() = UserServiceProvider.isLogin()

    /**
     * Exchanges the one-tap token in bodyMap for a User on a GlobalScope coroutine; the context
     * argument is not read. Whatever the outcome, the finally block closes the half-screen auth
     * page, so callers need not close it themselves.
     */
    override fun loginByJiguang(
        headerMap: Map<String, Any>,
        bodyMap: Map<String, Any>,
        context: Context?
    ) {
        GlobalScope.launch {
            try {
                // toMutableMap makes new maps, so the repository works on copies and the caller's
                // maps stay as passed.
                val user = LoginRepository().loginByJiguang(headerMap.toMutableMap(), bodyMap.toMutableMap())
                // Success needs both a non-null user and a non-null uid. The user is saved before
                // listeners get user.toString(), and App_Login is tracked with enter_form "0". Any
                // other result opens LoginActivity in its failed one-tap mode with the user
                // serialised by Gson.
                if (user != null && user.uid != null){
                    UserServiceProvider.saveUserInfo(user)
                    loginResultListenerList.forEach {
                        it.onLoginSuccess(user.toString())
                    }
                    EventTrack.getInstance().track("App_Login",mapOf(Pair("login_type", user.login_type?:""), Pair("enter_form", "0")))
                }else{
                    ARouter.getInstance().build("/login/activity/login")
                        .withInt(LoginActivity.LOGIN_TYPE_KEY, LoginActivity.LOGIN_BY_JIGUANG_FAILED)
                        .withString(LoginActivity.LOGIN_WX_INFO, Gson().toJson(user))
                        .navigation()
                }
            }catch (apiException: ApiException){
                // An ApiException and any other exception both report code 1 with the same fixed
                // text; only the general case prints a stack trace.
                loginResultListenerList.forEach {
                    it.onLoginFailure(1, "登录失败")
                }
            }catch (exception: Exception){
                exception.printStackTrace()
                loginResultListenerList.forEach {
                    it.onLoginFailure(1, "登录失败")
                }
            }finally {
                //销毁半屏登录页
                JVerificationInterface.dismissLoginAuthActivity()
            }
        }
    }

    /**
     * Signs in with the map from UMeng's getPlatformInfo, read through the keys "unionid",
     * "accessToken", "openid" and "refreshToken". The first three go into request headers, and the
     * body carries fixed source values and an empty code. A user whose binding_phone is true
     * counts as success. Any other result, including null, opens LoginActivity in its bind-phone
     * mode.
     */
    override fun loginByWeChat(wxReusltMap: Map<String, String>) {
        GlobalScope.launch {
            // Declared outside the try so the value set in the inner try is visible after its
            // finally block runs.
            var user: User? = null
            // Shared by the coroutine that shows the dialog and the one that dismisses it.
            var loadingUtils: LoadingUtils? = null
            try {
                val body : MutableMap<String, Any> = mutableMapOf()
                body["sub_source"] = 1001
                body["source"] = 10
                body["code"] = ""
                val header : MutableMap<String, Any?> = mutableMapOf()
                header["WxUnionId"] = wxReusltMap["unionid"]
                header["WxAccessToken"] = wxReusltMap["accessToken"]
                header["WxOpenID"] = wxReusltMap["openid"]
                header["Soure-Id"] = 8
                // The loading dialog goes on whichever activity is on top, and only if it is
                // neither finishing nor destroyed and is a LifecycleOwner, since LoadingUtils is
                // built from it. Errors while showing it are swallowed.
                val activity = ActivityManager.top()
                activity?.let {
                    if(!it.isFinishing && !it.isDestroyed){
                        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so
                        // UI work is posted through MainScope to the main thread.
                        MainScope().launch {
                            try {
                                if(it is LifecycleOwner){
                                    loadingUtils = LoadingUtils(it)
                                    loadingUtils?.showLoading("登录中...")
                                }
                            }catch (e:Exception){}
                        }
                    }
                }
                // The finally block requests dismissal whether or not the request throws, before
                // the outer catch reports any failure.
                try {
                    user = LoginRepository().loginByWeChat(header as MutableMap<String, Any>, body)
                }finally {
                    MainScope().launch { dissmissLoadingDialog(activity, loadingUtils) }
                }
                // Here listeners are notified before the user is saved, which is the reverse of
                // loginByJiguang's order.
                if(user != null && user.binding_phone){
                    loginResultListenerList.forEach { it.onLoginSuccess(user.toString())}
                    UserServiceProvider.saveUserInfo(user)
                    loginResultListenerList.clear()
                    //销毁半屏登录页
                    JVerificationInterface.dismissLoginAuthActivity()
                }else {
                    // refreshToken is read only here. It goes into the AccessToken that is passed
                    // to the bind-phone screen as JSON.
                    val wxInfo = AccessToken(wxReusltMap["accessToken"], wxReusltMap["refreshToken"],  wxReusltMap["openid"], wxReusltMap["unionid"])
                    ARouter.getInstance().build("/login/activity/login")
                        .withInt(LoginActivity.LOGIN_TYPE_KEY, LoginActivity.LOGIN_BY_WECHAT_BINDPHONE)
                        .withString(LoginActivity.LOGIN_WX_INFO, Gson().toJson(wxInfo))
                        .navigation()
                }
                //销毁半屏登录页
                JVerificationInterface.dismissLoginAuthActivity()
            }catch (e: Exception){
                // Any exception reports code 1 with fixed text and closes the auth page. This
                // covers the request, the casts and the navigation.
                loginResultListenerList.forEach {
                    it.onLoginFailure(1, "登录失败")
                }
                //销毁半屏登录页
                JVerificationInterface.dismissLoginAuthActivity()
            }
        }
    }

    /**
     * Posts dismissal to the main thread only while the activity is alive. A null activity or null
     * loadingUtils makes this a no-op, and errors from dismissLoading are ignored.
     */
    private fun dissmissLoadingDialog(activity: Activity?, loadingUtils: LoadingUtils?) {
        activity?.let {
            if(!it.isFinishing && !it.isDestroyed){
                MainScope().launch {
                    try {
                        loadingUtils?.dismissLoading()
                    }catch (e:Exception){

                    }
                }
            }
        }
    }

    /**
     * Fires the logout request on Dispatchers.IO without waiting. Exceptions are caught and
     * dropped, no listener is told the outcome, and lifecycleOwner is not read.
     */
    override fun logout(lifecycleOwner: LifecycleOwner?) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                LoginRepository().logout()
            }catch (e: Exception){
                e.toString()
            }
        }
    }

    override fun destroyAccount(headerMap: Map<String, Any>, lifecycleOwner: LifecycleOwner?) {
        (lifecycleOwner?.lifecycleScope?: GlobalScope).launch {
            try {
                // Any return without an exception counts as success. The run block ignores the
                // returned value, gives every listener an empty string and ends the coroutine.
                LoginRepository().destroyAccount(headerMap.toMutableMap()).run {
                    destroyResultListenerList.forEach {
                        it.onDestroySuccess("")
                    }
                    return@launch
                }
            }catch (apiException: ApiException){
                // An ApiException's own errCode and errMsg go straight to the listeners.
                destroyResultListenerList.forEach {
                    it.onDestroyFailure(apiException.errCode, apiException.errMsg)
                }
            }catch (exception: Exception){
                // Other failures (no connection, a timeout) are reported the same way.
                val e = ExceptionHandler.handleException(exception)
                destroyResultListenerList.forEach {
                    it.onDestroyFailure(e.errCode, e.errMsg)
                }
            }
        }
    }

    /**
     * Turns off debug mode, secure control and auto wakeup, then initialises the SDK with
     * VallaTixAppHelper.application rather than the given context. The init result callback does
     * nothing.
     */
    override fun init(context: Context?) {
        JVerificationInterface.setDebugMode(false)
        JVerificationInterface.setSecureControl(context, false)
        JCollectionAuth.enableAutoWakeup(context, false)
        JVerificationInterface.init(VallaTixAppHelper.application, object : RequestCallback<String> {
            override fun onResult(code: Int, msg: String) {

            }
        })
    }

    override fun preLoginByJVerify(context: Context) {
        // Asks the SDK to prefetch with a timeout argument of 8000. The callback ignores all of
        // its values, so a failure here is silent.
        JVerificationInterface.preLogin(context, 8000) { _, _, _ ->  }
    }

    /**
     * Synchronized on this service, so two calls cannot interleave the isChecked reset, the UI
     * setup and the start of loginAuth.
     */
    @Synchronized
    override fun jump2LoginPage(context: Context) {
        // When the verify check fails, LoginActivity opens in its failed one-tap mode. Listeners
        // are not notified here, unlike in gotoLoginPageByJiguangFaieled.
        if(!JVerificationInterface.checkVerifyEnable(context)){
            ARouter.getInstance().build("/login/activity/login")
                .withInt(LoginActivity.LOGIN_TYPE_KEY, LoginActivity.LOGIN_BY_JIGUANG_FAILED)
                .navigation()
            return
        }
        isChecked = false
        // Builds and registers a fresh config on every call, so its sizes follow the current font
        // scale and screen height.
        setUIConfig(context)
        val loginSettings = LoginSettings()
        // With isAutoFinish false, this class closes the page itself through
        // dismissLoginAuthActivity in its result paths.
        loginSettings.isAutoFinish = false
        // The 2000 here equals the delay the fallback check below waits before looking for the
        // auth activity.
        loginSettings.timeout = 2000
        loginSettings.setAuthPageEventListener(object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String) {
                when(cmd){
                    6 ->  isChecked = true
                    7 -> isChecked = false
                }
            }
        })
        // Every handled result sets this flag; the delayed check below reads it to
        // decide whether to fall back.
        var isJiguangDealResult = false
        // The callback sets the flag for every code. 6000 is the only code whose content is sent
        // as the token to loginByJiguang. 6002 closes the page and reports code 2 with an empty
        // message. 6001 and every other code go to the fallback page with code 1.
        JVerificationInterface.loginAuth(context, loginSettings) { code, content, _, _ ->
            val header = hashMapOf<String, Any>()
            val body = hashMapOf<String, Any>()
            when(code) {
                6000 -> {
                    isJiguangDealResult = true
                    body["source"] = 10
                    body["sub_source"] = 1001
                    body["token"] = content
                    loginByJiguang(header, body, context)
                }
                6001 -> {
                    isJiguangDealResult = true
                    gotoLoginPageByJiguangFaieled()
                }
                6002 -> {
                    isJiguangDealResult = true
                    //销毁半屏登录页
                    JVerificationInterface.dismissLoginAuthActivity()
                    loginResultListenerList.forEach {
                        it.onLoginFailure(2, "")
                    }
                }
                else -> {
                    isJiguangDealResult = true
                    gotoLoginPageByJiguangFaieled()
                }
            }
        }
        // Runs on the main thread two seconds after loginAuth is started. It looks for activities
        // whose class names contain GenLoginAuthActivity or CtLoginActivity. If none is open and
        // no result has arrived, the user goes to the fallback page. If one is open, a page-show
        // event is tracked with the getImei value. If a result has arrived and no such page is
        // open, nothing more happens.
        GlobalScope.launch(Dispatchers.Main){
            delay(2000)
            val instance = ActivityManager.getAllActivity().filter {
                it.javaClass.simpleName.contains("GenLoginAuthActivity") || it.javaClass.simpleName.contains("CtLoginActivity")
            }
            if(instance.isNullOrEmpty()){
                if(!isJiguangDealResult){
                    gotoLoginPageByJiguangFaieled()
                }
            }else{
                val params: MutableMap<String, Any?> = LinkedHashMap()
                params["imei"] = DeviceInfoUtils.getImei()
                EventTrack.getInstance().track("OneClickLogin_Page_Show", params)
            }
        }
    }

    /**
     * Reports code 1 with an empty message, then opens LoginActivity in its failed one-tap mode.
     * Both the one-tap callback and the delayed check use it.
     */
    fun gotoLoginPageByJiguangFaieled(){
        loginResultListenerList.forEach {
            it.onLoginFailure(1, "")
        }
        ARouter.getInstance().build("/login/activity/login")
            .withInt(LoginActivity.LOGIN_TYPE_KEY, LoginActivity.LOGIN_BY_JIGUANG_FAILED)
            .navigation()
    }

    /**
     * Builds the auth-page config. Three TextViews are added as custom views and placed by
     * translationY: a tip line, an other-phone button and a password link. The SDK draws the logo,
     * number, button, slogan and privacy row with the sizes and offsets set on the builder. The
     * handlers route to the other login screens.
     */
    private fun getLoginUIConfig(context: Context): JVerifyUIConfig {
        /** 默认app字体大小 */
        var fontScale = 1f
        // fontScale stays 1 if reading the configuration throws, so the sizes below are then not
        // divided down.
        try {
            //拿到 res 属性
            val res: Resources = context.getResources()
            val config: Configuration = Configuration(res.getConfiguration())
            fontScale = config.fontScale
        } catch (exception: java.lang.Exception) {
        }

        val systemService =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        systemService.defaultDisplay.getMetrics(displayMetrics)
        // Display height in pixels. It positions the two lower custom views and, through px2dp,
        // the login button and privacy offsets.
        val height = displayMetrics.heightPixels
        val tvTips = TextView(context)
        tvTips.text = getStringFromResource(R.string.login_jpush_tips)
        // Sized through dp2px; at density 3, 310 x 20 dp becomes 930 x 60 px.
        val layoutParam = RelativeLayout.LayoutParams(dp2px(310f), dp2px(20f))
        tvTips.setPadding(0,0,0,0)
        tvTips.setTextColor(Color.parseColor("#66000000"))
        tvTips.gravity = Gravity.CENTER
        tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Shifted 290 dp down from its laid-out position rather than placed with a margin.
        tvTips.translationY = (dp2px(290f)).toFloat()
        val layoutTips = RelativeLayout(context)
        layoutTips.addView(tvTips, layoutParam)

        val iv = ImageView(context)
        iv.setBackgroundResource(R.color.half_transparent)
        iv.setImageResource(R.drawable.login_load_dot_white)
        val ivParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        ivParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        iv.layoutParams = ivParams

        val tvLogin = TextView(context)
        tvLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        tvLogin.text = getStringFromResource(R.string.login_by_other_phone)
        val layoutPhoneParam = RelativeLayout.LayoutParams(dp2px(310f), dp2px(40f))
        tvLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tvLogin.setTextColor(Color.parseColor("#E5000000"))
        tvLogin.gravity = Gravity.CENTER
        tvLogin.setBackgroundResource(R.drawable.login_btn_jiguang_common)
        layoutPhoneParam.setMargins(0, 0, 0, 10)
        layoutPhoneParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Sits 200 dp above the bottom edge; for example, with height 2400 and density 3 the shift
        // is 2400 - 600 = 1800 px.
        tvLogin.translationY = (height - dp2px(200f)).toFloat()
        val layoutPhone = RelativeLayout(context)
        layoutPhone.addView(tvLogin, layoutPhoneParam)

        val tvLoginByPassword = TextView(context)
        tvLoginByPassword.text = getStringFromResource(R.string.login_by_pwd)
        val layoutPasswordParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tvLoginByPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tvLoginByPassword.setTextColor(Color.parseColor("#99000000"))
        tvLoginByPassword.gravity = Gravity.CENTER
        val drawable = AppCompatResources.getDrawable(context, R.drawable.login_pwd_logo)
        drawable?.setBounds(0, 0, dp2px(12f), dp2px(12f))
        tvLoginByPassword.setCompoundDrawables(null, null, drawable, null)
        tvLoginByPassword.compoundDrawablePadding = dp2px(2f)
        layoutPasswordParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Ends up 50 dp below the phone button, since it is offset by height minus 150 dp against
        // height minus 200 dp.
        tvLoginByPassword.translationY = (height - dp2px(150f)).toFloat()
        val layoutPassword = RelativeLayout(context)
        layoutPassword.addView(tvLoginByPassword, layoutPasswordParam)

        // 用户协议和隐私协议集合
        val listPrivacyBean = mutableListOf<PrivacyBean>()
        // The links for the SDK's privacy row get "?jiguang=2" appended, while the dialog in
        // dealPricacyLogic uses the bare links. Each entry carries " 和 " as its separator.
        listPrivacyBean.add(
            PrivacyBean(getStringFromResource(R.string.login_user_protocal), APP_USER_POLICY_LINK + "?jiguang=2", " 和 "))
        listPrivacyBean.add(
            PrivacyBean(getStringFromResource(R.string.login_user_pricacy_protocal), APP_PRIVATE_POLICY_LINK + "?jiguang=2", " 和 "))
        // Sizes divided by fontScale shrink as the system scale grows. At 1.3 the number size is
        // 24/1.3 ≈ 18.5, and the button text is 15/1.3 = 11.5, truncated to 11. The SDK's own
        // privacy check dialog is disabled, and the login action listener applies dealPricacyLogic
        // instead.
        val uiConfig = JVerifyUIConfig.Builder()
            .setStatusBarHidden(false)
            .setNavHidden(true)
            .setStatusBarTransparent(true)
            .setStatusBarDarkMode(false)
            .setStatusBarColorWithNav(true)
            .setNavBarDarkMode(false)
            .setAuthBGImgPath("login_bg")
            .setNavTextColor(-0xcccccd)
            .setNavTransparent(false)
            // 应用logo
            .setLogoHidden(false)
            .setLogoWidth(123)
            .setLogoHeight(144)
            .setLogoImgPath("ic_login_app_icon")
            .setLogoOffsetY(100)//logo上下偏移距离
            // 协议设置
            .setAppPrivacyColor(Color.parseColor("#99000000"), Color.parseColor("#006C45"))
            .setPrivacyUnderlineText(false)
            // 手机号
            .setNumberColor(Color.parseColor("#E5000000"))
            .setNumFieldOffsetY(340)
            .setNumberSize(24/fontScale)
            // 登录按钮
            .setLogBtnText(getStringFromResource(R.string.login_user_onekey_login))
            .setLogBtnTextSize((15/fontScale).toInt())
            .setLogBtnWidth(310)
            .setLogBtnHeight(40)
            .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
            .setLogBtnImgPath("login_btn_jiguang_blue")
            .setPrivacyNameAndUrlBeanList(listPrivacyBean)
            .setUncheckedImgPath("login_checkbox_unselected")
            .setCheckedImgPath("login_checkbox_selected")
            .setSloganTextSize(12)
            .setSloganTextColor(Color.parseColor("#66000000"))
            .setSloganOffsetY(380)
            .setLogBtnOffsetY(px2dp(height) - 250)
            .setPrivacyCheckboxSize(15)
            .setPrivacyTextSize(13)
            .setPrivacyState(false)
            .setPrivacyWithBookTitleMark(false)
            .setPrivacyText(getStringFromResource(R.string.login_privacy_agreetext),"")
            .setPrivacyTextSize((12/fontScale).toInt())
            .setPrivacyMarginL(20)
            .setPrivacyMarginR(20)
            .setPrivacyTextBold(false)
            .enablePrivacyCheckDialog(false)
            .setIsPrivacyViewDarkMode(false)

            // 隐私条款相关
            .setPrivacyNavColor(Color.parseColor("#E9E7E2"))
            .setPrivacyNavTitleTextColor(Color.parseColor("#E5000000"))
            .setPrivacyStatusBarColorWithNav(true)
            .setPrivacyTopOffsetY(px2dp(height) - 110)
            // 一键登录
            .setLoginActionListener { _, activity, _, listener ->
                val params: MutableMap<String, Any?> = LinkedHashMap()
                // The click is tracked before the agreement check, so it is counted even if the
                // dialog is then declined.
                params["imei"] = DeviceInfoUtils.getImei()
                EventTrack.getInstance().track("OneClickLogin_Button_Click", params)
                // listener.login() runs at once when isChecked is true, or otherwise only from the
                // agreement dialog's positive button.
                dealPricacyLogic(activity!!){
                    listener.login()
                }
            }
            .addCustomView(tvTips, false) { _, _ -> }
            .addCustomView(tvLogin, false) { _, _ ->
                //通过用户手机号登录
                ARouter.getInstance().build("/login/activity/login")
                    .withInt(LoginActivity.LOGIN_TYPE_KEY, LoginActivity.LOGIN_BY_PHONE)
                    .navigation()
                // The other-phone click is tracked after navigation is requested. The password
                // link below is not tracked.
                val params: MutableMap<String, Any?> = LinkedHashMap()
                params["imei"] = DeviceInfoUtils.getImei()
                EventTrack.getInstance().track("OtherPhoneLogin_Button_Click", params)
            }
            .addCustomView(tvLoginByPassword, false) { _, _ ->
                //通过用户密码登录
                ARouter.getInstance().build("/login/activity/login/account")
                    .navigation()
            }
            .build()
        return uiConfig!!
    }

    /**
     * Sets UMeng to authorise when it fetches user info, then requests the WeChat profile.
     * onComplete passes the result map to loginByWeChat. onError reports code 1 and onCancel code
     * 2 with their own texts, and both close the auth page first. onStart does nothing.
     */
    override fun loginByWechatSDK(context: Activity) {
        var config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(context).setShareConfig(config)
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {

            }
            override fun onComplete(platform: SHARE_MEDIA, action: Int, wxResult: Map<String, String>) {
                loginByWeChat(wxResult)
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, throwable: Throwable) {
                //销毁半屏登录页
                cn.jiguang.verifysdk.api.JVerificationInterface.dismissLoginAuthActivity()
                loginResultListenerList.forEach {
                    it.onLoginFailure(1,  "登录失败")
                }
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                //销毁半屏登录页
                cn.jiguang.verifysdk.api.JVerificationInterface.dismissLoginAuthActivity()
                loginResultListenerList.forEach {
                    it.onLoginFailure(2,  "取消登录")
                }
            }
        })
    }

    /**
     * Registers a new config from getLoginUIConfig with the SDK; called at the start of each
     * jump2LoginPage.
     */
    private fun setUIConfig(context: Context){
        cn.jiguang.verifysdk.api.JVerificationInterface.setCustomUIWithConfig(
            getLoginUIConfig(
                context
            )
        )
    }

    /**
     * 获取协议之后调用不同分支走登录
     */
    private fun dealPricacyLogic(activity: Activity, login: ()->Unit) {
        // When isChecked is true, login runs at once on the caller's thread. Otherwise the
        // agreement dialog is built on the UI thread, login runs only from its positive button,
        // and the negative button does nothing.
        if(isChecked){
            login()
        }else{
            activity.runOnUiThread {
                // Maps each agreement title to its link for the dialog's clickable content.
                val privacyUrlPair = mapOf<String, String>(
                    getStringFromResource(R.string.login_user_protocal) to APP_USER_POLICY_LINK,
                    getStringFromResource(R.string.login_user_pricacy_protocal) to APP_PRIVATE_POLICY_LINK
                )
                val loginAgreementDialog = AgreementDialog(activity)
                loginAgreementDialog.setTitle(getStringFromResource(R.string.login_agreement_dialog_title))
                    .setOnPositiveButtonClickListener {
                        login()
                    }
                    .setOnNegativeButtonClickListener { }
                    .setAgreementContent(getStringFromResource(R.string.login_agreement_dialog_content), privacyUrlPair)
                    .show()

            }
        }
    }

    /**
     * dp转像素
     */
    private fun dp2px(dpValue: Float): Int {
        // Uses the system-wide density, not the context's, and the added 0.5 rounds to nearest: 2
        // dp at density 2.75 gives 5.5 + 0.5 = 6.0, so 6 px.
        val scale: Float = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Both login and refreshUserInfo are no-ops that return Unit.
     */
    override fun login(context: Context, result: String) = Unit

    /**
     * SMS-code login. The phone is encrypted with AESUtil.encryptCBC and trimmed, and if
     * encryption yields null the phone key is left out. open_info, also encrypted, is added only
     * when action is 2. The activity argument is not read.
     */
    override fun loginByPhone(activity: Activity?, phone: String, smsCode: String, action: Int, openinfo: String) {
        val map : MutableMap<String, Any?> = mutableMapOf()
        var tmpPhone = AESUtil.encryptCBC(phone)
        tmpPhone?.let {
            map["phone"] = tmpPhone.trim().toString()
        }
        map["code"] = smsCode
        map["sub_source"] = 1001
        map["source"] = 10
        map["action"] = action
        if(action == 2) {
            map["open_info"] = AESUtil.encryptCBC(openinfo)
        }
        // Runs on the main thread, so listeners and tracking calls happen there.
        GlobalScope.launch(Dispatchers.Main){
            // A null result is reported as failure; any exception's message (an ApiException's
            // errMsg, or ExceptionHandler's text for a network error) goes to listeners.
            try {
                // On a non-null user, listeners hear first, then the user is saved.
                // Captcha_Verify_Result is tracked as "success" with the uid (or an empty string),
                // and App_Login with enter_form "1".
                LoginRepository().login(map as MutableMap<String, Any>)?.run {
                    loginResultListenerList.forEach {
                        it.onLoginSuccess(this.toString())
                    }
                    UserServiceProvider.saveUserInfo(this)
                    val params: MutableMap<String, Any?> = LinkedHashMap()
                    params["imei"] = DeviceInfoUtils.getImei()
                    params["uid"] = this.uid?: ""
                    params["verify_result"] = "success"
                    EventTrack.getInstance().track("Captcha_Verify_Result", params)
                    EventTrack.getInstance().track(
                        "App_Login",
                        mapOf(
                            Pair(
                                "login_type",
                                this.login_type ?: ""
                            ), Pair("enter_form", "1")
                        )
                    )
                } ?: kotlin.run {
                    // A null user reports code 1 with fixed text and a "fail" verification event
                    // that carries no uid.
                    loginResultListenerList.forEach {
                        it.onLoginFailure(1, "登录失败")
                    }
                    val params: MutableMap<String, Any?> = LinkedHashMap()
                    params["imei"] = DeviceInfoUtils.getImei()
                    params["verify_result"] = "fail"
                    EventTrack.getInstance().track("Captcha_Verify_Result", params)
                }
            }catch (exception: Exception){
                val e = ExceptionHandler.handleException(exception)
                loginResultListenerList.forEach {
                    it.onLoginFailure(1, e.errMsg)
                }
                val params: MutableMap<String, Any?> = LinkedHashMap()
                params["imei"] = DeviceInfoUtils.getImei()
                params["verify_result"] = "fail"
                EventTrack.getInstance().track("Captcha_Verify_Result", params)
            }
        }
    }

    /**
     * Password login. account and pwd go into the body as given, with no AESUtil call here, along
     * with the same fixed source values. The activity argument is not read.
     */
    override fun loginByPwd(activity: Activity?, encryptPhone: String?, encryptPwd: String?) {
        val map : MutableMap<String, Any?> = mutableMapOf()
        map["account"] = encryptPhone
        map["pwd"] = encryptPwd
        map["sub_source"] = 1001
        map["source"] = 10
        GlobalScope.launch(Dispatchers.Main){

            try {
                // Success notifies, saves and tracks App_Login with enter_form "2". A null user
                // reports code 1 with fixed text, and an exception reports the handled errMsg;
                // neither path tracks an event.
                LoginRepository().loginByPwd(map as MutableMap<String, Any>)?.run {
                    loginResultListenerList.forEach {
                        it.onLoginSuccess(this.toString())
                    }
                    UserServiceProvider.saveUserInfo(this)
                    EventTrack.getInstance().track("App_Login",mapOf(Pair("login_type", this.login_type?:""),Pair("enter_form", "2")))
                }?: kotlin.run {
                    loginResultListenerList.forEach {
                        it.onLoginFailure(1, "登录失败")
                    }
                }
            }catch (exception: Exception){
                val e = ExceptionHandler.handleException(exception)
                loginResultListenerList.forEach {
                    it.onLoginFailure(1, e.errMsg)
                }
            }
        }
    }

    override fun refreshUserInfo(context: Context) = Unit
    /**
     * Reports code 2 with an empty message only when no activity matching the same class-name test
     * as jump2LoginPage is open; if one is open, nothing happens.
     */
    override fun cancelLogin(context: Context) {
        val instance = ActivityManager.getAllActivity().filter {
            it.javaClass.simpleName.contains("GenLoginAuthActivity") || it.javaClass.simpleName.contains("CtLoginActivity")
        }
        if(instance.isNullOrEmpty()){
            loginResultListenerList.forEach {
                it.onLoginFailure(2, "")
            }
        }
    }

    /**
     * Empties both lists, so flows still running afterwards notify no one.
     */
    override fun clearAllListeners() {
        loginResultListenerList.clear()
        destroyResultListenerList.clear()
    }
}
