/*
 * Builds and posts the media-style playback notification under the fixed id 1. It reads play
 * state, position, duration and speed from MusicPlayerManager and pushes the same title, artist,
 * art and state into its media session. Tapping the notification opens the web page activity, and
 * every button sends a broadcast to NotificationReceiver, which changes playback. When the caller
 * is a Service, the same notification makes it a foreground service, and cancelNotification
 * removes it by that id.
 */
package com.vallatix.common.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat

import com.vallatix.common.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object NotificationHandler {
    private const val ACTION_SEEK_TO = "seek_to"
    private const val EXTRA_POSITION = "position"


    /**
     * Each call redraws the notification in place: the fixed id replaces the old one, and
     * setOnlyAlertOnce keeps later updates silent. The speed-change path relies on the empty
     * defaults.
     */
    fun showNotification(context: Context, title: String = "", artist: String = "",albumArt: Bitmap? = null) {


        // Recreating an existing channel leaves its importance as first set, so in effect only the
        // first call registers it.
        val channel = NotificationChannel(
            "media_channel",
            "媒体播放",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            setShowBadge(false)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // The middle button offers the opposite of the current state: it pauses while playing and
        // plays otherwise.
        val isPlaying = MusicPlayerManager.isPlaying()
        val playPauseIcon = if (isPlaying) R.drawable.icon_audio_pause else R.drawable.icon_audio_play2
        val playPauseAction = if (isPlaying) "pause" else "play"
        val playPauseText = if (isPlaying) "暂停" else "播放"

        val currentPosition = MusicPlayerManager.getPosition()
        val duration = MusicPlayerManager.getDuration()
        // Percent for the progress bar. For example, 45000 of 180000 gives 4500000 / 180000 = 25.
        // A zero duration gives 0 instead of dividing by zero.
        val progressPercentage = if (duration > 0) {
            (currentPosition * 100 / duration).toInt()
        } else 0


        // The media session gets the same data, so the system media controls match the
        // notification.
        MusicPlayerManager.setMediaMetadata(title, artist, albumArt, duration)
        MusicPlayerManager.updatePlaybackState(isPlaying, currentPosition, MusicPlayerManager.getCurrentSpeed())

        val builder = NotificationCompat.Builder(context, "media_channel")
            .setSmallIcon(R.drawable.icon_applogo)
            .setContentTitle(title)
            .setContentText(artist)
            .setLargeIcon(albumArt)
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(MusicPlayerManager.mediaSession?.sessionToken)
                .setShowActionsInCompactView(0, 1, 2)
                .setShowCancelButton(true))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOnlyAlertOnce(true)
            .setProgress(100, progressPercentage, false)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setContentIntent(getActionIntent(context, "open_player"))

        builder.addAction(R.drawable.icon_audio_rewind15, "快退", getActionIntent(context, "rewind"))
        builder.addAction(playPauseIcon, playPauseText, getActionIntent(context, playPauseAction))
        builder.addAction(R.drawable.icon_audio_forward30, "快进", getActionIntent(context, "forward"))


        val notification = builder.build()
        val notificationManagerService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // startForeground and cancelNotification use the same id 1, so all three act on one
        // notification.
        notificationManagerService.notify(1, notification)
        PushAutoTrackHelper.onNotify(notificationManagerService, 1, notification)

        // Only a Service can go foreground. From the receiver's context the notification is just
        // updated.
        if (context is Service) {
            context.startForeground(1, notification)
        }
    }

    /**
     * hashCode turns each action string into its own request code, so every button keeps a
     * separate PendingIntent. FLAG_UPDATE_CURRENT refreshes an existing one, and FLAG_IMMUTABLE
     * stops holders from altering the intent.
     */
    private fun getActionIntent(context: Context, action: String): PendingIntent {
        val intent = if (action == "open_player") {
            // Resolved by name at runtime: the web page that plays (its bridge drives the player),
            // brought back to the front.
            val intent = Intent(context, Class.forName("com.vallatix.main.ui.web.WebPageActivity")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("from_notification", true)
            }
            intent
        } else {
            Intent(context, NotificationReceiver::class.java).apply {
                this.action = action
            }
        }
        return if (action == "open_player") {
            val uniqueId = action.hashCode()
            PushAutoTrackHelper.hookIntentGetActivity(context, uniqueId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(
                context,
                uniqueId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, uniqueId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            pendingIntent!!
        } else {
            val uniqueId = action.hashCode()
            PushAutoTrackHelper.hookIntentGetBroadcast(context, uniqueId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                uniqueId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, uniqueId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            pendingIntent!!
        }
    }

    /**
     * Removes notification id 1 only; the callers stop playback separately.
     */
    fun cancelNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(1)
    }

}
