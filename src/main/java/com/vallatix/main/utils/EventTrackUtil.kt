/*
 * Reports an event so that each one carries the current uid and the device IMEI alongside the
 * caller's properties.
 */
package com.vallatix.main.utils

import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.utils.DeviceInfoUtils

object EventTrackUtil {
    fun track(eventName: String, properties: Map<String, Any>?) {
        val extProperties: MutableMap<String, Any?> = mutableMapOf()
        extProperties.putAll(properties ?: emptyMap())
        // These keys are added after the caller's map is copied, so they overwrite any caller keys
        // with the same name. With no user info, uid is an empty string.
        extProperties["uid"] = UserServiceProvider.getUserInfo()?.uid ?: ""
        extProperties["imei"] = DeviceInfoUtils.getImei()
        EventTrack.getInstance().track(eventName, extProperties)
    }

    fun track(eventName: String) {
        track(eventName, null)
    }
}
