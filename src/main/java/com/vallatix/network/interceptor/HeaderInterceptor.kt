/*
 * Adds app, device and login-identity headers to every outgoing request before passing it on. Most
 * headers are added inside one try block, so an exception from any helper drops the rest of that
 * block but never stops the request. Device carries plain JSON from createCommonParams, while
 * trackInfo carries JSON from createTrackInfoParams encrypted by AESUtil.encryptCBC. For a fixed
 * set of URL substrings, the cookie saved by CookiesInterceptor is attached as well.
 */
package com.vallatix.network.interceptor

import android.os.Build
import android.text.TextUtils
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.AppManager
import com.vallatix.framework.utils.AESUtil
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.framework.utils.NetworkUtil
import com.vallatix.network.manager.CookiesManager
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.umeng.commonsdk.UMConfigure
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * App header interceptor
 *  </p>
 * 1.add request header
 * 2.intercept the OKhttp cookie
 *  </p>
 * */
class HeaderInterceptor :Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // 拦截请求
        val request = chain.request()
        // 拿到新的请求
        val builder = request.newBuilder()
        // Set Custom Common Request Parameter
        try {
            // Headers are added in order: if the IMEI lookup throws, Device, trackInfo and
            // everything after them in the try are left off, while the headers above stay.
            builder.addHeader("Content-type", "application/json; charset=utf-8")
            builder.addHeader("Web-Site", "android")
            builder.addHeader("App-Version",
                    AppManager.getAppVersionName(VallaTixAppHelper.application))
            builder.addHeader("AppVersionCode",
                AppManager.getAppVersionCode(VallaTixAppHelper.application).toString())
            builder.addHeader("IMEI","IMEI-"+DeviceInfoUtils.getImei())
            builder.addHeader("Device", createCommonParams())
            val encrypted = AESUtil.encryptCBC(createTrackInfoParams())
            // A null encryption result still sends the header, with an empty value.
            builder.addHeader("trackInfo", encrypted?:"")
            builder.addHeader( "User-Agent", "ZhiLiao_${AppManager.getAppVersionName(VallaTixAppHelper.application)}/(Android ${Build.VERSION.RELEASE}; ${android.os.Build.MODEL})")
            val appChannel = ChannelReaderUtil.getChannel(VallaTixAppHelper.application);
            builder.addHeader("App-Channel",appChannel)
            // 调试环境下指定泳道
            if (VallaTixAppHelper.isDebugEnv){
                builder.addHeader( "env", VallaTixAppHelper.env_lane)
            }
            // 登录用户信息
            UserServiceProvider.getUserInfo()?.let {
                it.access_token?.let {access_token->
                    builder.addHeader("access-token", access_token)
                }
                it.auth_token?.let {auth_token->
                    builder.addHeader("auth-token", auth_token)
                }
                it.b_id?.let {b_id->
                    builder.addHeader("b-id", b_id)
                }
                it.uid?.let {uid ->
                    builder.addHeader("U-Id", uid)
                }
            }

        }catch (e :Exception){
            e.printStackTrace()
        }
        // Set the browser cookie
        val host = request.url.host
        val urlString = request.url.toString()
        // This is a plain substring match on the full URL, so any URL with "article" anywhere in
        // its path or query gets the cookie.
        if (host.isNotEmpty() &&
                (urlString.contains("lg/collect") ||
                        urlString.contains("lg/uncollect") ||
                        urlString.contains("article") ||
                        urlString.contains("lg/coin"))) {
            val cookie = CookiesManager.cookies
            // TextUtils.isEmpty is true for null as well as empty, so the !! below only ever sees
            // a non-null value.
            if (!TextUtils.isEmpty(cookie)) {
                builder.addHeader("Cookie", cookie!!)
            }
        }
        // 执行该请求
        val response = chain.proceed(builder.build())
        return response
    }

    /**
     * Builds the Device value as a JSON object of model, OS and brand fields. AppVersionCode sits
     * under its own try, so a failing version lookup drops only that key.
     */
    private fun createCommonParams():String{
        val deviceJson = JSONObject()
        deviceJson.put("MODEL", DeviceInfoUtils.getPhoneModel())
        deviceJson.put("OS_TYPE", "Android")
        deviceJson.put("OS_VERSION", DeviceInfoUtils.getOsVersion())
        deviceJson.put("device_brand", DeviceInfoUtils.getPhoneBrand())
        deviceJson.put("device_manufacturer", DeviceInfoUtils.getPhoneManufacturer())
        try {
            deviceJson.put("AppVersionCode",AppManager.getAppVersionCode(VallaTixAppHelper.application).toString())
        }catch (e:Exception){
            e.printStackTrace()
        }
        return deviceJson.toString()
    }

    /**
     * Builds the plaintext for trackInfo. OS_TYPE is put before the try, so it is present even
     * when a later lookup throws, while any throw drops the keys after it.
     */
    private fun createTrackInfoParams():String{
        val trackInfo = JSONObject()
        trackInfo.put("OS_TYPE", "Android")
        try {
            trackInfo.put("IMEI", DeviceInfoUtils.getRealImei())
            val androidId = DeviceInfoUtils.getAndroidId()
            // An empty or null Android ID triggers one fresh lookup through reGetAndroidId, whose
            // result is stored as it is.
            trackInfo.put("ANDROID_ID", if(androidId.isNullOrEmpty()) DeviceInfoUtils.reGetAndroidId() else androidId)
            trackInfo.put("MODEL", DeviceInfoUtils.getPhoneModel())
            trackInfo.put("OS_VERSION", DeviceInfoUtils.getOsVersion())
            trackInfo.put("device_brand", DeviceInfoUtils.getPhoneBrand())
            trackInfo.put("device_manufacturer", DeviceInfoUtils.getPhoneManufacturer())
            trackInfo.put("appVersion",AppManager.getAppVersionName(VallaTixAppHelper.application))
            val (first, second) = NetworkUtil.getIPAddresses(VallaTixAppHelper.application)
            trackInfo.put("IP_V4",first)
            trackInfo.put("IP_V6",second)
            val AOID = VallaTixAppHelper.oaid
            // A cached OAID is used directly. Otherwise the value arrives through a callback, and
            // it is in the returned string only if that callback runs before the toString below.
            if (!AOID.isNullOrEmpty()){
                trackInfo.put("OAID",AOID)
            }else{
                UMConfigure.getOaid(VallaTixAppHelper.application){
                    trackInfo.put("OAID",it)
                }
            }
            trackInfo.put("UA","")
        }catch (e:Exception){
            e.printStackTrace()
        }

        return trackInfo.toString()
    }

}
