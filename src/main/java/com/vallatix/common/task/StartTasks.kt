/*
 * Builds a JSON string of OS, device, app-version, IP and OAID fields for tracking. The IP and
 * OAID steps have their own try blocks, so a failure in one of them is sent to EventTrack with a
 * "type" of "ip" or "oaid" and the other fields are still returned. Any other failure prints the
 * stack trace and the function returns an empty string.
 */
package com.vallatix.common.task

import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.AppManager
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.framework.utils.NetworkUtil
import org.json.JSONObject

/**
 * IP_V4 comes from the ipV4 argument, while IP_V6 is the second component of what
 * NetworkUtil.getIPAddresses returns.
 */
fun createTrackInfoParams(oaidStr: String?, ipV4: String?): String {
    try {
        val jsonObject = JSONObject()
        jsonObject.put("OS_TYPE", "Android")
        jsonObject.put("IMEI", DeviceInfoUtils.realImei)
        jsonObject.put("MODEL", DeviceInfoUtils.phoneModel)
        jsonObject.put("ANDROID_ID", DeviceInfoUtils.getAndroidId())
        jsonObject.put("OS_VERSION", DeviceInfoUtils.getOsVersion())
        jsonObject.put("device_brand", DeviceInfoUtils.getPhoneBrand())
        jsonObject.put("device_manufacturer", DeviceInfoUtils.getPhoneManufacturer())
        jsonObject.put("appVersion", AppManager.getAppVersionName(VallaTixAppHelper.getApplication()))
        try {
            // If this call throws, neither IP key is written, because both put calls come after
            // it.
            val ipAddresses = NetworkUtil.getIPAddresses(VallaTixAppHelper.getApplication())
            jsonObject.put("IP_V4", ipV4)
            jsonObject.put("IP_V6", ipAddresses.second)
        } catch (e: Exception) {
            EventTrack.instance.track("zhiliao_error", mapOf(
                "error" to e.message.toString(),
                "type" to "ip"
            ))
        }
        try {
            jsonObject.put("OAID", oaidStr)
        } catch (e: Exception) {
            EventTrack.instance.track("zhiliao_error", mapOf(
                "error" to e.message.toString(),
                "type" to "oaid"
            ))
        }
        return jsonObject.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}
