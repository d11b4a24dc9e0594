/*
 * Startup task that initialises the login service with the task's mContext; needWait answers
 * false.
 */
package com.vallatix.main.task

import com.vallatix.common.provider.LoginServiceProvider
import com.vallatix.stater.task.Task

class InitJPushLoginTask : Task() {
    override fun run() {
        LoginServiceProvider.getLoginService().init(mContext)
    }

    override fun needWait(): Boolean {
        return false
    }
}
