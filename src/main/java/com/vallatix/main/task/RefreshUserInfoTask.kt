/*
 * Startup task that fetches the user's info from the server on an IO coroutine and saves it
 * through the user service; an exception from either the fetch or the save is caught and dropped.
 */
package com.vallatix.main.task

import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.login.LoginRepository
import com.vallatix.stater.task.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 从服务器刷新用户信息并保存
 */
class RefreshUserInfoTask : Task() {

    override fun run() {
        // run returns at once; the work goes on in GlobalScope, which no screen's lifecycle
        // cancels.
        GlobalScope.launch(Dispatchers.IO) {
            val user = try {
                LoginRepository().getUserInfo()
            } catch (e: Exception) {
                null
            } ?: return@launch
            try {
                UserServiceProvider.saveUserInfo(user, false)
            } catch (e: Exception) {
            }
        }
    }

    override fun needWait(): Boolean {
        return false;
    }

}
