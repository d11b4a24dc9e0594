/*
 * Reads the JPUSH_APPKEY meta-data from the app's manifest and initializes PushManager with it,
 * ordered after InitVallaTixHelperTask. If the package lookup throws NameNotFoundException, the
 * stack trace is printed and PushManager.init is not called.
 */
package com.vallatix.common.task

import android.content.pm.PackageManager

import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.stater.task.Task
import com.welvinex.push.PushManager

class InitJPushTask : Task() {

    override fun run() {
        try {
            val info = VallaTixAppHelper.getApplication().packageManager
                .getApplicationInfo(
                    VallaTixAppHelper.getApplication().packageName,
                    PackageManager.GET_META_DATA
                )
            // A missing key yields the empty string instead of null, so init always receives a
            // non-null key.
            val appKey = info.metaData.getString("JPUSH_APPKEY", "")
            PushManager.getInstance().init(
                VallaTixAppHelper.getApplication(), appKey, false
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun needWait(): Boolean {
        return true
    }

    override fun dependsOn(): MutableList<Class<out Task>> {
        val tasks = mutableListOf<Class<out Task>>()
        tasks.add(InitVallaTixHelperTask::class.java)
        return tasks
    }

}
