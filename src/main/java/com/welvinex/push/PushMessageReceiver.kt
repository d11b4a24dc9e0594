/*
 * Receives JPush callbacks and mostly just logs them. A notification tap does more: it reports the
 * open through PushAutoTrackHelper, clears the badge and routes to the home screen through
 * ARouter, passing the title and content as extras. Taps on notification action buttons are told
 * apart by the extra string attached to the action, and each known value is only logged.
 */
package com.welvinex.push

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.framework.log.LogUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class PushMessageReceiver : JPushMessageReceiver() {

    companion object {
        private const val TAG = "PushMessageReceiver"
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        LogUtil.e(TAG, "[onMessage] $customMessage")
    }

    override fun onNotifyMessageOpened(
        context: Context,
        message: NotificationMessage
    ) {
        if (context != null && message != null) {
            // The notification's extras, title and content are forwarded, and null is passed as
            // the final argument.
            PushAutoTrackHelper.trackJPushAppOpenNotification(
                message.notificationExtras,
                message.notificationTitle,
                message.notificationContent,
                null
            )
        }
        LogUtil.e(TAG, "[onNotifyMessageOpened] $message")
        // Any Throwable from clearing the badge or from navigation is swallowed, so a failed route
        // does not propagate out of the receiver.
        try {
            JPushInterface.setBadgeNumber(context, 0)
            // The extras are keyed with the SDK's notification-title and alert key strings.
            ARouter.getInstance().build("/main/activity/home")
                .withString(
                    "cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
                    message.notificationTitle
                )
                .withString(
                    "cn.jpush.android.ALERT",
                    message.notificationContent
                ).navigation()

        } catch (e: Throwable) {

        }
    }

    override fun onMultiActionClicked(
        context: Context,
        intent: Intent
    ) {
        LogUtil.e(
            TAG,
            "[onMultiActionClicked] 用户点击了通知栏按钮"
        )
        // The !! throws if the intent carries no extras at all; only a missing action string is
        // handled below.
        val nActionExtra = intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if(nActionExtra ==null) {
            LogUtil.d(
                TAG,
                "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null"
            )
            return
        }
        // my_extra1 to my_extra3 each log their own button line, and any other value logs the
        // undefined-button line.
        when (nActionExtra) {
            "my_extra1" -> LogUtil.e(
                TAG,
                "[onMultiActionClicked] 用户点击通知栏按钮一"
            )
            "my_extra2" -> LogUtil.e(
                TAG,
                "[onMultiActionClicked] 用户点击通知栏按钮二"
            )
            "my_extra3" -> LogUtil.e(
                TAG,
                "[onMultiActionClicked] 用户点击通知栏按钮三"
            )
            else -> LogUtil.e(
                TAG,
                "[onMultiActionClicked] 用户点击通知栏按钮未定义"
            )
        }
    }


    override fun onNotifyMessageArrived(
        context: Context,
        message: NotificationMessage
    ) {
        LogUtil.e(TAG, "[onNotifyMessageArrived] $message")
    }

    override fun onNotifyMessageDismiss(
        context: Context,
        message: NotificationMessage
    ) {
        LogUtil.e(TAG, "[onNotifyMessageDismiss] $message")
    }

    override fun onRegister(context: Context, registrationId: String) {
        LogUtil.e(TAG, "[onRegister] $registrationId")
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        LogUtil.e(TAG, "[onConnected] $isConnected")
    }

    override fun onCommandResult(
        context: Context,
        cmdMessage: CmdMessage
    ) {
        LogUtil.e(TAG, "[onCommandResult] $cmdMessage")
    }

    override fun onNotificationSettingsCheck(
        context: Context,
        isOn: Boolean,
        source: Int
    ) {
        // The superclass handling runs before the state and source are logged.
        super.onNotificationSettingsCheck(context, isOn, source)
        LogUtil.e(
            TAG,
            "[onNotificationSettingsCheck] isOn:$isOn,source:$source"
        )
    }

    override fun onAliasOperatorResult(
        context: Context?,
        message: JPushMessage?
    ) {
        LogUtil.e(
            TAG,
            "[onAliasOperatorResult] $message"
        )
        // Here the superclass handling runs after logging, and both arguments are passed through
        // even when they are null.
        super.onAliasOperatorResult(context, message)
    }
}
