/*
 * Runs as a started, unbound service that shows the media notification using the title and desc
 * extras of each start, and becomes a foreground service through that notification. Destroying it
 * stops the player and removes the notification. The companion helper lets other code stop it by
 * class.
 */
package com.vallatix.common.audio

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class AudioMusicService : Service() {

    companion object {
        private const val TAG = "MusicService"

        /**
         * Failures are logged and swallowed, so callers such as the close action never see them.
         */
        fun stopService(context: Context) {
            Log.d(TAG, "stopService 被调用")
            try {
                val intent = Intent(context, AudioMusicService::class.java)
                context.stopService(intent)
                Log.d(TAG, "服务已停止")
            } catch (e: Exception) {
                Log.e(TAG, "停止服务失败: ${e.message}")
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate 被调用")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        Log.d(TAG, "onStartCommand 被调用")
        try {
            // After a sticky restart the intent can be null, so both values fall back to empty
            // strings.
            val title = intent?.getStringExtra("title")
            val desc = intent?.getStringExtra("desc")
            NotificationHandler.showNotification(this, title ?:"",desc ?:"")
            Log.d(TAG, "通知已显示")
        } catch (e: Exception) {
            Log.e(TAG, "显示通知失败: ${e.message}")
        }

        return START_STICKY
    }

    /**
     * Returns null because the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG, "onBind 被调用")
        return null
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy 被调用")
        super.onDestroy()
        try {
            MusicPlayerManager.stop()
            NotificationHandler.cancelNotification(this)
            Log.d(TAG, "服务已停止")
        } catch (e: Exception) {
            Log.e(TAG, "停止服务失败: ${e.message}")
        }
    }

}
