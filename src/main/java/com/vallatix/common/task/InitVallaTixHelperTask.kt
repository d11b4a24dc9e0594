/*
 * Start-up task that hands the application to DeviceInfoUtils.init; needWait returns false, and
 * most other tasks list it in dependsOn.
 */
package com.vallatix.common.task

import android.app.Application

import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.stater.task.Task

class InitVallaTixHelperTask(val application: Application) : Task() {

    override fun run() {
        DeviceInfoUtils.init(application)
    }

    override fun needWait(): Boolean {
        return false
    }

}
