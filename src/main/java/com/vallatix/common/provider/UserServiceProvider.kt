/*
 * Wraps an ARouter-injected IUserService as a singleton for login state, the stored user and the
 * phone number, and keeps event tracking in step with it. Saving a user binds its uid to
 * EventTrack. Clearing first sends a logout event, then clears the service data, then logs out of
 * EventTrack.
 */
package com.vallatix.common.provider

import android.annotation.SuppressLint

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.model.User
import com.vallatix.common.service.IUserService
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.lifecycle.UpPeekLiveData
import com.vallatix.framework.utils.DeviceInfoUtils

import java.util.LinkedHashMap

/**
 * 用户服务提供类
 */
@SuppressLint("StaticFieldLeak")
object UserServiceProvider {

    @Autowired(name = "/user/service/user")
    lateinit var userService: IUserService
    @JvmName("requireUserService") fun getUserService() = userService
    /**
     * This reads through getUserInfo on every access, so it is null whenever the service throws.
     */
    val userInfo: User? @JvmName("currentUserInfo") get() = getUserInfo()

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean {
        return userService.isLogin()
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): User? {
        // Any exception from the service is swallowed and returned as null, the same as having no
        // user.
        return try{
            userService.getUserInfo()
        }catch (e:Exception){
            null
        }
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(user: User?) {
        saveUserInfo(user,true)
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(user: User?, isNotify: Boolean) {
        userService.saveUserInfo(user, isNotify)
        // The uid is bound only when both the user and its uid are non-null, so saving null makes
        // no tracking call.
        user?.uid?.let { EventTrack.getInstance().bindUserID(it) }
    }

    /**
     * 清除用户信息
     */
    fun clearUserInfo() {
       try {
            val params: MutableMap<String, String> = LinkedHashMap()
            // The uid is read before the service clears it, and a missing user is sent as an empty
            // string.
            params["uid"] = getUserInfo()?.uid ?: ""
            params["imei"] = DeviceInfoUtils.getImei()
            EventTrack.getInstance().track("App_Logout", params)
        }catch (e:java.lang.Exception){
            // 埋点失败不影响退出登录
        }

        // This runs even when tracking threw, so logout never depends on the event being sent.
        userService.clearUserInfo()
        EventTrack.getInstance().logout()
    }

    /**
     * 获取用户livedata
     */
    fun getUserLiveData(): UpPeekLiveData<User?> {
        return userService.getUserLiveData()
    }

    /**
     * 保存用户手机号码
     */
    fun saveUserPhone(phone: String) {
        userService.saveUserPhone(phone)
    }

    /**
     * 获取用户手机号码
     */
    fun getUserPhone(): String {
        return userService.getUserPhone()
    }
}
