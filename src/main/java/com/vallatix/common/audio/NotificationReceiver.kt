/*
 * Turns the notification's broadcast actions into MusicPlayerManager calls. The skip actions reuse
 * the 30000 forward and 15000 back steps, and close tears down the player, the notification and
 * the service.
 */
package com.vallatix.common.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // Null or unknown actions match no branch and are ignored.
        when (intent.action) {
            "play" -> {
                MusicPlayerManager.play()
            }
            "pause" -> {
                MusicPlayerManager.pause()
            }
            "forward" -> {
                MusicPlayerManager.seekForward(30000)
            }
            "rewind" -> {
                MusicPlayerManager.seekBackward(15000)
            }
            "skip_next" -> {
                MusicPlayerManager.seekForward(30000)
            }
            "skip_previous" -> {
                MusicPlayerManager.seekBackward(15000)
            }
            "change_speed" -> {
                // Speed lives in the player, so the notification is redrawn to refresh the
                // playback state it reports.
                MusicPlayerManager.nextSpeed()
                NotificationHandler.showNotification(context)
            }
            "seek_to" -> {
                // position is a percentage of the track duration
                val position = intent.getIntExtra("position", 0)
                val duration = MusicPlayerManager.getDuration()
                // For example, 25 percent of a 180000 duration seeks to 25 * 180000 / 100 = 45000.
                val seekPosition = (position * duration / 100)
                MusicPlayerManager.seekTo(seekPosition)
            }
            "close" -> {
                // Order: stop playback, remove the notification, then stop the service, whose
                // onDestroy repeats the first two steps.
                MusicPlayerManager.stop()
                NotificationHandler.cancelNotification(context)
                AudioMusicService.stopService(context)
            }
        }
    }
}
