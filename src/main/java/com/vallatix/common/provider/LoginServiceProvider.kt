/*
 * Exposes a process-wide login facade in which every call forwards to an ILoginService that
 * ARouter injects by path the first time the object is touched.
 */
package com.vallatix.common.provider

import android.annotation.SuppressLint
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.service.ILoginService

/**
 * 登录服务提供类
 */
@SuppressLint("StaticFieldLeak")
object LoginServiceProvider {

    @Autowired(name = "/login/service/login")
    lateinit var loginService: ILoginService
    /**
     * A distinct JVM name keeps this function from clashing with the getter generated for the
     * public lateinit property.
     */
    @JvmName("requireLoginService") fun getLoginService() = loginService

    init {
        // If nothing is registered under the path, the lateinit field stays unset and every later
        // call throws.
        ARouter.getInstance().inject(this)
    }

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean {
        return loginService.isLogin()
    }

    /**
     * 登录接口
     */
    fun login(context: Context, result: String) {
        loginService.login(context,result)
    }

    /**
     * 一键登录预取号
     */
    fun preLoginByJVerify(context: Context) {
        loginService.preLoginByJVerify(context)
    }

    /**
     * 跳转登录页面
     */
    fun jump2LoginPage(context: Context) {
        loginService.jump2LoginPage(context)
    }
}
