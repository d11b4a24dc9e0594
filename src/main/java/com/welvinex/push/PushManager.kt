/*
 * Wraps the JPush SDK behind one lazily created instance. init must run first: it sets debug mode,
 * turns off BSSID, SSID and Wi-Fi collection and auto wake-up, and then registers a token. The
 * other methods forward alias, tag and badge calls to JPushInterface.
 */
package com.welvinex.push

import android.content.Context

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.data.JPushCollectControl
import cn.jpush.android.ups.JPushUPSManager

import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.log.LogUtil

import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

class PushManager {

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the instance once even under concurrent first access. Java
         * callers reach it as sharedInstance().
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PushManager() }
        @JvmStatic @JvmName("sharedInstance") fun getInstance() = instance
    }

    val registrationId: String
        get() {
            return registractionId
        }

    /**
     * The ID is read from the SDK on each access, so an ID assigned after registration finishes
     * reaches this property.
     */
    val registractionId: String
        get() = JPushInterface.getRegistrationID(VallaTixAppHelper.getApplication())

    fun init(context: Context, appKey: String, isDebug: Boolean) {

        JPushInterface.setDebugMode(isDebug)

        // 优化手机的收集控制
        val builder = JPushCollectControl.Builder()
        builder.bssid(false)
        builder.ssid(false)
        builder.wifi(false)
        JPushInterface.setCollectControl(context, builder.build())

        // 禁用掉被拉活功能
        JCollectionAuth.enableAutoWakeup(context, false)

        // The registration result is only logged; returnCode is read null-safely because the
        // callback data may be null.
        JPushUPSManager.registerToken(context, appKey, null, null) { data ->
            LogUtil.i(
                "JPushUPSManager registerToken result:" + data?.returnCode
            )
        }
    }

    fun setAlias(context: Context, alias: String) {
        // The sequence number is a random value from 0 to 99 and is not kept here.
        JPushInterface.setAlias(context, Random.nextInt(100), alias)
    }

    fun setBadgeNumber(context: Context) {
        // This always passes 0, which clears the badge.
        JPushInterface.setBadgeNumber(context, 0);
    }

    fun setTags(context: Context, tags: Set<String>) {
        JPushInterface.setTags(context, Random.nextInt(100), tags)
    }

    /**
     * Unlike setAlias and setTags, the caller supplies the sequence number.
     */
    fun cleanTags(context: Context?, sequence: Int) {
        JPushInterface.cleanTags(
            context,
            sequence
        )
    }
}
