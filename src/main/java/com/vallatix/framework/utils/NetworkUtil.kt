package com.vallatix.framework.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * IPv4 first, IPv6 second, as DeviceInfoUtils.getIPAddress finds them ("" when none).
     */
    fun getIPAddresses(context: Context): Pair<String, String> {
        return Pair(
            DeviceInfoUtils.getIPAddress(context, true),
            DeviceInfoUtils.getIPAddress(context, false)
        )
    }

    /**
     * 是否有可用网络: there is an active network and it is connected.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val cm = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
