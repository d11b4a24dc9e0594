/*
 * Stores the current user in Storage as Gson JSON and the phone number under a separate key, and
 * caches the decoded user in mUser. getUserInfo returns the cache and reads storage only when the
 * cache is empty, so each write updates storage first and then mUser. Observers of userLiveData
 * hear of a save only on request, and of a clear whenever any are registered.
 */
package com.vallatix.user.manager

import com.alibaba.android.arouter.utils.TextUtils
import com.vallatix.common.model.User
import com.vallatix.framework.lifecycle.UpPeekLiveData
import com.vallatix.storage.Storage
import com.google.gson.Gson

object UserManager {

    val userLiveData : UpPeekLiveData<User?> = UpPeekLiveData<User?>()

    /**
     * True when getUserInfo can load a user from the cache or from storage.
     */
    fun isLogin(): Boolean {
        return getUserInfo() != null
    }

    fun saveUserInfo(user: User?, isNotify: Boolean) {
        try {
            Storage.getInstance().put("user_info_data", Gson().toJson(user))
            // postValue is skipped when there are no observers or isNotify is false, as in
            // saveUserPhoto.
            if (userLiveData.hasObservers() && isNotify) {
                userLiveData.postValue(user)
            }
            mUser = user
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveUserPhone(phone: String) {
        Storage.getInstance().put("user_phone_number", phone)
    }

    fun saveUserPhoto(path: String) {
        // Changes the cached user's icon in place, then saves it again without notifying
        // observers.
        getUserInfo().also {
            it?.icon = path
        }.apply {
            saveUserInfo(this, false)
        }
    }

    private var mUser: User? = null
    fun getUserInfo(): User? {
        if (mUser != null) {
            return mUser
        }
        try {
            val json = Storage.getInstance().mmKv.decodeString("user_info_data", "") as String
            // An empty string means nothing was stored or clearUserInfo ran, so there is no user.
            if (TextUtils.isEmpty(json)) {
                return null
            }
            mUser = Gson().fromJson(json, User::class.java)
            return mUser
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getUserPhone(): String? {
        try {
            return Storage.getInstance().mmKv.decodeString("user_phone_number", "") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun clearUserInfo() {
        try {
            Storage.getInstance().put("user_info_data", "")
            saveUserPhone("")
            mUser = null
            if (userLiveData.hasObservers()) {
                userLiveData.postValue(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
