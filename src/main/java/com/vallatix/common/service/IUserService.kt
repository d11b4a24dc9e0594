/*
 * ARouter provider contract for the locally kept user record and phone number; getUserLiveData
 * exposes an UpPeekLiveData that observers can follow as the user changes.
 */
package com.vallatix.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.vallatix.common.model.User
import com.vallatix.framework.lifecycle.UpPeekLiveData

interface IUserService:IProvider {
    //保存用户信息
    fun saveUserInfo(user: User?, isNotify:Boolean)
    //保存用户手机号码
    fun saveUserPhone(phone: String)
    //获取用户手机号码
    fun getUserPhone():String
    //获取用户信息
    fun getUserInfo(): User?
    //清空用户信息
    fun clearUserInfo()
    //用户是否登录
    fun isLogin():Boolean
    //获取用户live data
    fun getUserLiveData(): UpPeekLiveData<User?>
}
