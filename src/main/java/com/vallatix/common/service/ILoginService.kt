/*
 * Declares the login contract that callers obtain through ARouter: phone and SMS, password,
 * WeChat, and JVerify or Jiguang one-tap login, plus logout, account deletion, user refresh and
 * session checks. Login and account-deletion listeners are registered apart from the calls that
 * would report to them, and clearAllListeners exists to drop them.
 */
package com.vallatix.common.service

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.template.IProvider
import com.vallatix.common.listener.DestroyResultListener
import com.vallatix.common.listener.LoginResultListener

/**
 * Extending IProvider lets ARouter supply the implementation as a service and call its
 * init(Context) when it is created.
 */
interface ILoginService: IProvider {
    fun setLoginResultListener(listener: LoginResultListener)
    fun login(context: Context, result: String)
    fun isLogin(): Boolean
    fun logout(lifecycleOwner:LifecycleOwner?)
    fun loginByPhone(activity: Activity?, phone: String, smsCode: String,action:Int,openinfo:String)
    fun loginByWeChat(wxReusltMap: Map<String, String>)
    fun loginByWechatSDK(context: Activity)
    fun loginByPwd(activity: Activity?, encryptPhone: String?, encryptPwd: String?)
    fun refreshUserInfo(context: Context)
    fun cancelLogin(context: Context)
    fun preLoginByJVerify(context: Context)
    fun loginByJiguang(headerMap: Map<String, Any>, bodyMap: Map<String, Any>, context: Context?)
    fun setDestroyResultListener(listener: DestroyResultListener)
    fun destroyAccount(headerMap: Map<String, Any>, lifecycleOwner: LifecycleOwner?)
    fun clearAllListeners()
    fun jump2LoginPage(context: Context)
}
