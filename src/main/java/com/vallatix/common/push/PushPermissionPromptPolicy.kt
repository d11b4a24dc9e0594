/*
 * Decides whether to show a prompt asking the signed-in user to turn on notifications, throttling
 * it with per-user counters and timestamps kept in shared preferences. requestPushPermission is
 * the entry point. It compares the current notification permission with the state recorded on the
 * last call and resets the cycle when permission is granted or has just been revoked. It then asks
 * shouldShow, and only if that is true does it record the prompt and invoke the caller's callback.
 * When no user is available, every method writes nothing and shouldShow returns false.
 */
package com.vallatix.common.push

import android.content.Context

import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.utils.SPStorageUtil
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * The context is used only for the notification permission check.
 */
class PushPermissionPromptPolicy(private val context: Context) {

    private val sp: SPStorageUtil by lazy { SPStorageUtil.getInstance() }

    companion object {
        private const val KEY_PREFIX = "push_prompt_"
        /**
         * Every key built from these constants has the uid appended, so each user on the device
         * has separate counters.
         */
        private const val KEY_LAST_SHOW_TIME = "${KEY_PREFIX}last_show_time"
        private const val KEY_DECLINE_COUNT = "${KEY_PREFIX}decline_count"
        private const val KEY_PROMPT_COUNT = "${KEY_PREFIX}prompt_count"
        private const val KEY_EPOCH = "${KEY_PREFIX}epoch"
        /**
         * This is a Long, so the 3-day and 10-day multiples below are Long as well.
         */
        private const val MILLIS_IN_DAY = 24 * 60 * 60 * 1000L
        private const val INTERVAL_3_DAYS = 3 * MILLIS_IN_DAY
        private const val INTERVAL_10_DAYS = 10 * MILLIS_IN_DAY
    }

    /**
     * 标记返回时间为本轮最新弹窗时间
     */
    fun markPromptShown(now: Long = System.currentTimeMillis()) {
        val userInfo = UserServiceProvider.getUserInfo()
        if (userInfo != null) {
            // The timestamp written here is what shouldShow measures its intervals from.
            sp.putLongValueBySP(KEY_LAST_SHOW_TIME + "${userInfo.uid}", now)
            val prev = sp.getIntValueBySP(KEY_PROMPT_COUNT + "${userInfo.uid}", 0)
            sp.putIntValueBySP(KEY_PROMPT_COUNT + "${userInfo.uid}", prev + 1)
        }
    }

    /**
     * 标记跳过此次弹窗
     */
    fun markDeclined() {
        val userInfo = UserServiceProvider.getUserInfo()
        if (userInfo != null) {
            val prev = sp.getIntValueBySP(KEY_DECLINE_COUNT + "${userInfo.uid}", 0)
            sp.putIntValueBySP(KEY_DECLINE_COUNT + "${userInfo.uid}", prev + 1)
        }
    }

    /**
     * 用户手动开启后，开始新周期
     */
    fun resetOnPushEnabled() {
        val userInfo = UserServiceProvider.getUserInfo()
        if (userInfo != null) {
            // Zeroing the last show time makes shouldShow return true on its next check, and
            // zeroing the decline count drops back to the 3-day interval.
            sp.putIntValueBySP(KEY_DECLINE_COUNT + "${userInfo.uid}", 0)
            sp.putIntValueBySP(KEY_PROMPT_COUNT + "${userInfo.uid}", 0)
            sp.putLongValueBySP(KEY_LAST_SHOW_TIME + "${userInfo.uid}", 0L)
            sp.putLongValueBySP(KEY_EPOCH + "${userInfo.uid}", System.currentTimeMillis())
        }
    }

    /**
     * 用户重新关闭权限，开始新周期
     */
    fun resetOnPushReopenedCycle() {
        val userInfo = UserServiceProvider.getUserInfo()
        if (userInfo != null) {
            // This writes exactly the same values as resetOnPushEnabled.
            sp.putIntValueBySP(KEY_DECLINE_COUNT + "${userInfo.uid}", 0)
            sp.putIntValueBySP(KEY_PROMPT_COUNT + "${userInfo.uid}", 0)
            sp.putLongValueBySP(KEY_LAST_SHOW_TIME + "${userInfo.uid}", 0L)
            sp.putLongValueBySP(KEY_EPOCH + "${userInfo.uid}", System.currentTimeMillis())
        }
    }


    /**
     * 是否需要弹窗
     */
    fun shouldShow(now: Long = System.currentTimeMillis()): Boolean {
        // First use of the app always suppresses the prompt, before any user lookup.
        if (VallaTixAppHelper.getFirstUseApp()) return false
        val userInfo = UserServiceProvider.getUserInfo()
        if (userInfo != null){
            val last = sp.getLongValueBySP(KEY_LAST_SHOW_TIME + "${userInfo.uid}", 0L)
            val decline = sp.getIntValueBySP(KEY_DECLINE_COUNT + "${userInfo.uid}", 0)
            val prompts = sp.getIntValueBySP(KEY_PROMPT_COUNT + "${userInfo.uid}", 0)
            // Example: the prompt was last shown on day 0 with one decline; on day 2 the elapsed
            // time is below 3 days, so this returns false, and on day 3 it returns true. After two
            // declines it waits until day 10. The decline count only grows through markDeclined,
            // which the caller must invoke.
            return when {
                // 如果没弹窗过，则可以直接弹窗
                last == 0L -> true
                // 如果本周期为跳过次数大于等于2，则超过十天才可以弹窗
                decline >= 2 -> (now - last) >= INTERVAL_10_DAYS
                else -> (now - last) >= INTERVAL_3_DAYS
            }
        }
        return false
    }

    fun requestPushPermission(showPushOpenModel:() -> Unit){
        val userInfo = UserServiceProvider.getUserInfo()
        if (userInfo != null){
            // This holds the permission state recorded on the previous call, is stored under a key
            // without the uid, and defaults to false.
            val prevGranted = SPStorageUtil.getInstance().getBooleanValueBySP("push_prev_granted",false)
            val granted = XXPermissions.isGranted(context,Permission.POST_NOTIFICATIONS)

            // Example: if permission was granted last time and is revoked now, the cycle resets
            // and the prompt may show at once. While permission is granted, the reset runs on
            // every call.
            if (prevGranted && !granted){
                //用户手动关闭了通知，重置标志以便下次弹窗
                resetOnPushReopenedCycle()
            }else if (granted){
                //用户手动开启了通知，重置标志
                resetOnPushEnabled()
            }

            //更新缓存状态
            SPStorageUtil.getInstance().putBooleanValueBySP("push_prev_granted",granted)
            //只有在未开启状态下才进行弹窗
            if (!granted && shouldShow()){
                // Recorded before the callback runs, so the waiting interval starts from this call
                // whether or not the user accepts.
                markPromptShown()
                showPushOpenModel.invoke()
            }
        }
    }

}
