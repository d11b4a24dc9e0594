/*
 * Initializes event tracking with product name, app version, IMEI and user id, then on an IO
 * coroutine resolves the IPv4 address and OAID, reports the app install with the channel, and
 * stores the OAID. run returns once the coroutine is launched, so the install report and OAID
 * storage finish later. Each lookup that throws leaves an empty string in place, and the two
 * network lookups also send a "zhiliao_error" event tagged with where they failed.
 */
package com.vallatix.common.task

import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.AppManager
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.framework.utils.NetworkUtil
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.share.share.Share
import com.vallatix.stater.task.Task
import com.tencent.vasdolly.helper.ChannelReaderUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitEventTrackTask : Task() {
    override fun run() {
        // Starts empty so a failed IMEI read still leaves a value for the init map.
        var imei = ""
        try {
            imei = DeviceInfoUtils.getImei()
        } catch (e: Exception) {
        }
        var uid = ""
        try {
            // A missing user, a null uid or an empty uid all end up as an empty string.
            uid = UserServiceProvider.getUserInfo()?.uid?.takeIf { it.isNotEmpty() } ?: ""
        } catch (e: Exception) {
        }
        EventTrack.instance.init(
            VallaTixAppHelper.getApplication(),
            false,
            mapOf(
                "product_name" to "zhiliao_android",
                "product_version" to AppManager.getAppVersionName(
                    VallaTixAppHelper.getApplication()
                ),
                "feature_version" to 1,
                "imei" to imei,
                "uid" to uid
            )
        )
        try {
            // The outer catch sees only errors raised while launching the coroutine; failures
            // inside the block are handled by the inner catches.
            CoroutineScope(Dispatchers.IO).launch {
                val ipv6 = ""
                try {
                    VallaTixAppHelper.setIpV4(
                        NetworkUtil.getIPAddresses(VallaTixAppHelper.getApplication()).first ?: ""
                    )
                } catch (e: Exception) {
                    // e.message.toString() turns a null message into the text "null", so the event
                    // always carries a string.
                    EventTrack.instance.track(
                        "zhiliao_error",
                        mapOf("error" to e.message.toString(), "type" to "ip1")
                    )
                }
                var oaidStr = ""
                try {
                    // If this throws, oaidStr stays empty and the install is still reported with
                    // an empty OAID.
                    oaidStr = Share.instance.getOaidStr(VallaTixAppHelper.getApplication()).await()
                } catch (e: Exception) {
                    EventTrack.instance.track(
                        "zhiliao_error",
                        mapOf("error" to e.message.toString(), "type" to "oaid1")
                    )
                }
                // Sent after both lookups so it carries the resolved OAID; ipv6 is always the
                // empty string here.
                EventTrack.instance.trackAppInstall(
                    ChannelReaderUtil.getChannel(VallaTixAppHelper.getApplication()),
                    createTrackInfoParams(
                        oaidStr,
                        ipv6
                    )
                )
                VallaTixAppHelper.setOaid(oaidStr)
                // The same OAID is kept in VallaTixAppHelper and persisted under the key "oaid"
                // via SPStorageUtil.
                SPStorageUtil.instance.putStringValueBySP("oaid", oaidStr)
            }
        } catch (e: Exception) {
            EventTrack.instance.track(
                "zhiliao_error",
                mapOf("error" to e.message.toString(), "type" to "task")
            )
        }
    }

    override fun needWait(): Boolean {
        return true
    }

    /**
     * Both listed tasks are added to the same chain in AllInitTask, so this task starts after
     * Share has been initialized.
     */
    override fun dependsOn(): MutableList<Class<out Task>> {
        val tasks = mutableListOf<Class<out Task>>()
        tasks.add(InitVallaTixHelperTask::class.java)
        tasks.add(InitUmengTask::class.java)
        return tasks
    }
}
