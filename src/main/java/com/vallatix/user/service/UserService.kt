/*
 * Implements IUserService by forwarding each call to the UserManager singleton. The ARouter path
 * lets callers obtain this implementation by route.
 */
package com.vallatix.user.service

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context

import com.vallatix.common.model.User
import com.vallatix.common.service.IUserService
import com.vallatix.user.manager.UserManager

@Route(path = "/user/service/user")
class UserService : IUserService {
    /**
     * Nothing to set up, because all state is held in UserManager.
     */
    override fun init(context: Context) {

    }

    override fun isLogin() = UserManager.isLogin()

    override fun getUserInfo() = UserManager.getUserInfo()

    override fun saveUserInfo(user: User?, isNotify: Boolean) = UserManager.saveUserInfo(user, isNotify)

    override fun clearUserInfo() = UserManager.clearUserInfo()

    override fun getUserLiveData() = UserManager.userLiveData

    override fun saveUserPhone(phone: String) = UserManager.saveUserPhone(phone)

    /**
     * A null phone from UserManager becomes an empty string, so callers never receive null.
     */
    override fun getUserPhone() = UserManager.getUserPhone() ?: ""

}
