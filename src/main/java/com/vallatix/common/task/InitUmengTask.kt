/*
 * Reads the Umeng app key from manifest meta-data and the channel from VasDolly or the manifest,
 * then initializes Share with them after InitVallaTixHelperTask. A NameNotFoundException is logged
 * under the tag InitUmengTask and Share.init is skipped.
 */
package com.vallatix.common.task

import android.content.pm.PackageManager
import android.text.TextUtils

import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.log.LogUtil
import com.vallatix.share.share.Share
import com.vallatix.stater.task.Task
import com.tencent.vasdolly.helper.ChannelReaderUtil

class InitUmengTask : Task() {

    override fun run() {
        try {
            val info = VallaTixAppHelper.getApplication().packageManager
                .getApplicationInfo(
                    VallaTixAppHelper.getApplication().packageName,
                    PackageManager.GET_META_DATA
                )
            val appKey = info.metaData.getString("UMENG_APPKEY", "")
           //先从VasDolly的接口获取渠道名，取不到再用清单里的UMENG_CHANNEL
            var umengChannel  = ChannelReaderUtil.getChannel(VallaTixAppHelper.getApplication())
            // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the
            // manifest; a build with no VasDolly channel gets UMENG_CHANNEL, or "" if that entry
            // is absent too.
            if (TextUtils.isEmpty(umengChannel)){
              umengChannel = info.metaData.getString("UMENG_CHANNEL", "")
            }
            Share.instance.init(
                VallaTixAppHelper.getApplication(),
                appKey, umengChannel, false
            )

        } catch (e: PackageManager.NameNotFoundException) {
            LogUtil.e("InitUmengTask",e.message.toString())
        }
    }

    override fun needWait(): Boolean {
        return true
    }

    /**
     * InitEventTrackTask lists this task in its dependsOn, so its Share.getOaidStr call runs after
     * this init.
     */
    override fun dependsOn(): MutableList<Class<out Task>> {
        val tasks = mutableListOf<Class<out Task>>()
        tasks.add(InitVallaTixHelperTask::class.java)
        return tasks
    }

}
