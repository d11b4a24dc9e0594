/*
 * Turns Android permission strings into localized group names for the permission dialogs.
 * permissionsToNames maps each permission through permissionNameRes to a string resource, resolves
 * it and drops repeats. listToString joins that result with the localized separator resource. Many
 * permissions share one resource, so a request for related permissions yields a single name.
 */
package com.vallatix.thirdsdk

import android.Manifest
import android.content.Context
import android.os.Build

/**
 * Turns permission strings into the readable names of the common_permission_* strings, for the
 * permission dialogs.
 */
object PermissionNameConvert {

    /**
     * Joins names with the localized comma, e.g. "相机、存储".
     */
    fun listToString(context: Context, permissionNames: List<String>?): String {
        // Null and empty lists both give an empty string.
        if (permissionNames.isNullOrEmpty()) {
            return ""
        }
        return permissionNames.joinToString(context.getString(R.string.common_permission_comma))
    }

    /**
     * One name per permission group, in request order: permissions sharing a name (the two
     * location permissions, say) give it once. Permissions without a name are left out.
     */
    fun permissionsToNames(context: Context, permissions: List<String?>?): List<String> {
        val names = mutableListOf<String>()
        permissions?.forEach { permission ->
            val resId = permissionNameRes(permission ?: return@forEach) ?: return@forEach
            val name = context.getString(resId)
            // Repeats are checked on the resolved text, not the resource id, so two resources with
            // the same wording also collapse. For example, CAMERA, ACCESS_FINE_LOCATION and
            // ACCESS_COARSE_LOCATION give two names: the camera one, then the location one once.
            if (!names.contains(name)) {
                names.add(name)
            }
        }
        return names
    }

    /**
     * Returns the string resource naming the permission's group, or null for anything not listed;
     * matching is by exact string.
     */
    private fun permissionNameRes(permission: String): Int? {
        return when (permission) {
            Manifest.permission.CAMERA -> R.string.common_permission_camera
            Manifest.permission.RECORD_AUDIO -> R.string.common_permission_microphone
            // Reading contacts, writing contacts and looking up accounts all share one name.
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS -> R.string.common_permission_contacts
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR -> R.string.common_permission_calendar
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION -> R.string.common_permission_location
            // Background location has its own name, separate from foreground location, so
            // requesting both gives two entries.
            Manifest.permission.ACCESS_BACKGROUND_LOCATION -> R.string.common_permission_location_background
            Manifest.permission.ACCESS_MEDIA_LOCATION -> R.string.common_permission_access_media_location
            Manifest.permission.BODY_SENSORS -> R.string.common_permission_body_sensors
            Manifest.permission.BODY_SENSORS_BACKGROUND -> R.string.common_permission_body_sensors_background
            // The activity-recognition wording depends on the running API level: R (API 30) and
            // above use the api30 string, and older releases use the api29 one.
            Manifest.permission.ACTIVITY_RECOGNITION ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    R.string.common_permission_activity_recognition_api30
                } else {
                    R.string.common_permission_activity_recognition_api29
                }
            // Seven phone-related permissions, including placing calls and handover, share the
            // phone name.
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.ADD_VOICEMAIL,
            Manifest.permission.USE_SIP,
            Manifest.permission.ACCEPT_HANDOVER -> R.string.common_permission_phone
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS -> R.string.common_permission_call_logs
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.RECEIVE_MMS -> R.string.common_permission_sms
            // The legacy storage permissions share one name, while the media permissions below get
            // separate image/video and audio names.
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.common_permission_storage
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO -> R.string.common_permission_image_and_video
            Manifest.permission.READ_MEDIA_AUDIO -> R.string.common_permission_music_and_audio
            Manifest.permission.POST_NOTIFICATIONS -> R.string.common_permission_post_notifications
            // Nearby Wi-Fi devices is grouped with the three Bluetooth permissions under the
            // nearby-devices name.
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.NEARBY_WIFI_DEVICES -> R.string.common_permission_nearby_devices
            // From here on, each special permission maps to its own resource.
            Manifest.permission.MANAGE_EXTERNAL_STORAGE -> R.string.common_permission_all_file_access
            Manifest.permission.REQUEST_INSTALL_PACKAGES -> R.string.common_permission_install_unknown_apps
            Manifest.permission.SYSTEM_ALERT_WINDOW -> R.string.common_permission_display_over_other_apps
            Manifest.permission.WRITE_SETTINGS -> R.string.common_permission_modify_system_settings
            Manifest.permission.PACKAGE_USAGE_STATS -> R.string.common_permission_apps_with_usage_access
            Manifest.permission.SCHEDULE_EXACT_ALARM -> R.string.common_permission_alarms_reminders
            Manifest.permission.ACCESS_NOTIFICATION_POLICY -> R.string.common_permission_do_not_disturb_access
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS -> R.string.common_permission_ignore_battery_optimize
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> R.string.common_permission_allow_notifications_access
            Manifest.permission.BIND_VPN_SERVICE -> R.string.common_permission_vpn
            // Special permissions that XXPermissions names itself.
            "android.permission.NOTIFICATION_SERVICE" -> R.string.common_permission_allow_notifications
            "android.permission.PICTURE_IN_PICTURE" -> R.string.common_permission_picture_in_picture
            "com.android.permission.GET_INSTALLED_APPS" -> R.string.common_permission_get_installed_apps
            else -> null
        }
    }
}
