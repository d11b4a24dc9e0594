/*
 * Startup task that starts the login service's pre-login with the task's context, skipping the
 * call when mContext is null; needWait answers false.
 */
package com.vallatix.main.task

import com.vallatix.common.provider.LoginServiceProvider
import com.vallatix.stater.task.Task

class PreLoginByJVerifyTask : Task() {
    override fun run() {
        mContext?.run {
            LoginServiceProvider.preLoginByJVerify(this)
        }
    }

    override fun needWait(): Boolean {
        return false;
    }
}
