/*
 * Plays one audio URL at a time through a single ExoPlayer and exposes it to the system through a
 * MediaSessionCompat, with the web page kept informed through JSON "stateChange" and "timeUpdate"
 * events. init must run first, because it creates the player, the session and the audio manager.
 * setSrc then loads and prepares an item, and play, pause and the seek methods drive playback on
 * the main thread. Player listener events and session callbacks route back into these same
 * methods. currentStartPosition is the shared resume point: pause, seekTo and the progress loop
 * write it, and playback end resets it. stop releases everything, so init is needed again
 * afterwards.
 */
package com.vallatix.common.audio

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.vallatix.common.R
import com.vallatix.eventtrack.EventTrack
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import org.json.JSONObject
import java.lang.ref.WeakReference

object MusicPlayerManager {
    /**
     * Null before init and after stop; every use goes through ?. so calls do nothing then.
     */
    internal var player: Player? = null
    var mediaSession: MediaSessionCompat? = null

    var currentUrl: String = ""
    var currentTitle: String = "正在播放"
    var currentArtist: String = ""
    var currentAlbumArt: Bitmap? = null
    /**
     * Resume point in milliseconds; play() seeks here before starting, so it must track the real
     * position.
     */
    var currentStartPosition: Long = 0L
    var mediaItem: MediaItem = MediaItem.EMPTY

    private var audioManager: AudioManager? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Set only by requestAudioFocus and abandonAudioFocus; focus-change events do not update it.
     */
    private var hasAudioFocus = false

    private val speedList = listOf(1f, 1.5f, 2f)
    /**
     * Index into speedList; only nextSpeed moves it.
     */
    private var currentSpeedIndex = 0

    /**
     * One-shot flag, consumed by the first STATE_READY after setSrc.
     */
    var mAutoplay = false

    private var contextRef: WeakReference<Context>? = null

    private fun getContext(): Context? = contextRef?.get()
    
    fun init(context: Context) {
        // Only the application context is kept, so the singleton holds no activity.
        contextRef = WeakReference(context.applicationContext)
        audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        player = ExoPlayer.Builder(context.applicationContext).build().apply {
            addListener(object : Player.Listener {
                // Each switch to playing posts a new progress loop; that loop stops itself once
                // playback is no longer playing.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        notifyStateChange("playing")
                        startProgressSync()
                    } else {
                        notifyStateChange("paused")
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            if (mAutoplay) {
                                // Cleared before play() so a later READY, such as after
                                // rebuffering from a seek, does not restart playback by itself.
                                mAutoplay = false
                                MusicPlayerManager.play()
                            }
                        }
                        Player.STATE_ENDED -> {
                            // Rewinds the player and the resume point to 0, then pause() abandons
                            // focus, so the next play() starts from the beginning.
                            currentStartPosition = 0
                            player?.seekTo(0)
                            MusicPlayerManager.pause()
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    // 上报播放错误
                    EventTrack.getInstance().track(
                        "play_error",
                        mapOf("message" to (error.message ?: "播放出错"))
                    )
                    // Falls back to a fixed message when the exception has no message, both for
                    // tracking and for the page.
                    notifyStateChange("error", error.message ?: "播放出错")
                }

                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {
                    // no-op
                }
            })
        }

        // The session is active at once, and its buttons map onto this object's methods. Next and
        // previous become +30 s and −15 s seeks, the same as the "forward" and "rewind" custom
        // actions declared in updatePlaybackState.
        mediaSession = MediaSessionCompat(context, "MusicSession").apply {
            isActive = true

            // 设置回调
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() = play()
                override fun onPause() = pause()
                override fun onSeekTo(pos: Long) = seekTo(pos)
                override fun onSkipToNext() {
                    super.onSkipToNext()
                    seekForward(30000L)
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()
                    seekBackward(15000L)
                }

                override fun onCustomAction(action: String, extras: Bundle?) {
                    when (action) {
                        "rewind" -> seekBackward(15000L)
                        "forward" -> seekForward(30000L)
                    }
                }
            })

            // 设置有哪些操作（系统需要知道支持哪些媒体控制）
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS or
                        MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
            )
        }
    }

    /**
     * Builds a fresh request on each call and keeps it, so abandonAudioFocus releases that same
     * request. Returns false before init. A delayed grant (AUDIOFOCUS_REQUEST_DELAYED) also counts
     * as false, so play() then returns without playing.
     */
    internal fun requestAudioFocus(): Boolean {
        audioManager?.let { am ->
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener { focusChange ->
                    handleAudioFocusChange(focusChange)
                }
                .build()

            // audioFocusRequest was assigned just above, so it is not null here.
            val result = am.requestAudioFocus(audioFocusRequest!!)
            hasAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            return hasAudioFocus
        }
        return false
    }

    internal fun abandonAudioFocus() {
        audioManager?.let { am ->
            audioFocusRequest?.let { am.abandonAudioFocusRequest(it) }
            hasAudioFocus = false
        }
    }

    /**
     * Both transient and permanent loss call pause(). pause() abandons the request and unregisters
     * this listener, so playback does not resume automatically and needs a new play(). Ducking
     * lowers the volume to 0.3, and a regain restores it to 1.0.
     */
    private fun handleAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // 获得焦点
                player?.volume = 1f
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                // 永久失去焦点
                pause()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // 短暂失去焦点
                pause()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // 降低音量播放
                player?.volume = 0.3f
            }
        }
    }

    /**
     * When called from another thread, the action is posted and runs later, so callers must not
     * expect its effects on return.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post { action() }
        }
    }

    /**
     * Null strings become empty. The title can therefore be "" rather than the default.
     */
    fun setSrc(context: Context, url: String?, title: String?, artist: String?, albumArt: String?, startPosition: Long = 0, autoplay: Boolean = false) {
        this.currentUrl = url ?: ""
        this.currentTitle = title ?: ""
        this.currentArtist = artist ?: ""

        // 使用 Glide 加载网络图片
        if (albumArt != null) {
            // The catch only covers exceptions thrown while starting the request. The bitmap
            // arrives asynchronously, and until then (or on a load failure) currentAlbumArt keeps
            // the previous image.
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(albumArt)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            currentAlbumArt = resource
                        }

                        // The bitmap is held in currentAlbumArt, so nothing is released here.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } catch (e: Exception) {
                currentAlbumArt = null
            }
        } else {
            currentAlbumArt = null
        }

        // startPosition arrives in seconds, for example 90 becomes 90000 ms. It is not applied
        // here; play() seeks to it.
        currentStartPosition = startPosition * 1000// 转换为毫秒

        // 设置媒体源
        mediaItem = MediaItem.fromUri(this.currentUrl)
        player?.setMediaItem(mediaItem)
        // Set before prepare() so the flag is in place when STATE_READY is reported.
        mAutoplay = autoplay // 自动播放
        player?.prepare()
    }

    fun play() {
        runOnMainThread {
            if (player == null) return@runOnMainThread
            // Without granted focus, nothing below runs: no seek, no service, no playback.
            if (!requestAudioFocus()) return@runOnMainThread
            
            // 如果播放位置超过时长,重置到开头
            if (getDuration() > 0 && currentStartPosition >= getDuration()) {
                currentStartPosition = 0
            }
            if (currentStartPosition > 0) {
                // Re-seeks to the resume point. After pause() this is the position where playback
                // stopped.
                seekTo(currentStartPosition)
            }
            val context = getContext()
            // The service is started only when ActivityManager does not already list it, with
            // title and artist as "title" and "desc" extras.
            if (context != null && !isServiceRunning(context, AudioMusicService::class.java)) {
                Intent(context, AudioMusicService::class.java).apply {
                    putExtra("title", currentTitle)
                    putExtra("desc", currentArtist)
                }.also {
                    startService(it)
                }
            }
            player?.play()
            val notifyContext = getContext()
            if (notifyContext != null) {
                NotificationHandler.showNotification(notifyContext, currentTitle, currentArtist, currentAlbumArt)
            }
        }
    }

    /**
     * Matches the service by fully qualified class name among the services ActivityManager
     * reports. It returns false when runningAppProcesses is null.
     */
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // 获取当前活跃的进程服务
        val activeProcesses = manager.runningAppProcesses ?: return false
        val className = serviceClass.name

        // Int.MAX_VALUE asks for every entry. On recent Android this call reports only the
        // caller's own services.
        return manager.getRunningServices(Int.MAX_VALUE).any { serviceInfo ->
            serviceInfo.service.className == className
        }
    }

    fun pause() {
        runOnMainThread {
            abandonAudioFocus()
            player?.pause()
            // The position is read after pausing, so the saved resume point is where playback
            // actually stopped.
            currentStartPosition = getPosition()
            val context = getContext()
            if (context != null) {
                NotificationHandler.showNotification(context, currentTitle, currentArtist, currentAlbumArt)
            }
        }
    }

    fun seekForward(ms: Long = 30000L) {
        // newPos is not clamped to the duration. For example, at 10000 ms it becomes 40000 and the
        // page gets currentTime 40.0 at once, without waiting for the progress loop.
        val newPos = getPosition() + ms
        seekTo(newPos)

        val webView = AppGlobals.webViewRef?.get() ?: return
        webView.sendToH5(JSONObject().apply {
            put("event", "timeUpdate")
            put("data", JSONObject().apply {
                put("currentTime", newPos / 1000.0)
                put("duration", getDuration() / 1000.0)
            })
        })
    }

    fun seekBackward(ms: Long = 15000L) {
        // Mirrors seekForward with the position moved back by ms.
        val newPos = getPosition() - ms
        seekTo(newPos)

        val webView = AppGlobals.webViewRef?.get() ?: return
        webView.sendToH5(JSONObject().apply {
            put("event", "timeUpdate")
            put("data", JSONObject().apply {
                put("currentTime", newPos / 1000.0)
                put("duration", getDuration() / 1000.0)
            })
        })
    }

    fun seekTo(position: Long) {
        runOnMainThread {
            // Written before seeking so a following play() resumes at the same spot.
            currentStartPosition = position
            player?.seekTo(position)
            // isPlaying() is read after the seek call and published with the new position and
            // speedList's current speed.
            updatePlaybackState(isPlaying(), position, getCurrentSpeed())
            val context = getContext()
            if (context != null) {
                NotificationHandler.showNotification(context, currentTitle, currentArtist, currentAlbumArt)
            }
        }
    }

    /**
     * Both position getters return 0 before init and after stop.
     */
    fun getPosition(): Long = player?.currentPosition ?: 0L
    fun getBufferedPosition(): Long = player?.bufferedPosition ?: 0L

    internal fun startService(intent: Intent) {
        // On API 26 and above, Android expects a service started this way to enter the foreground
        // promptly.
        getContext()?.let { ContextCompat.startForegroundService(it, intent) }
    }

    internal fun notifyStateChange(state: String, msg: String = "") {
        // The event is dropped when no web view is registered or it has been collected.
        val webView = AppGlobals.webViewRef?.get() ?: return
        webView.sendToH5(JSONObject().apply {
            put("event", "stateChange")
            put("data", JSONObject().apply {
                put("state", state)
                put("msg", msg)
            })
        })
    }

    internal fun startProgressSync() {
        // One Runnable re-posts itself every 1000 ms while playing. For example, 65432 ms is sent
        // as currentTime 65.432, and the buffered position goes out as bufferedTime.
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                val isPlaying = player?.isPlaying ?: false
                if (isPlaying) {
                    val position = getPosition()
                    val buffered = getBufferedPosition()
                    // Keeps the resume point current, so play() after an interruption seeks to the
                    // latest position.
                    currentStartPosition = position
                    val webView = AppGlobals.webViewRef?.get()
                    if (webView != null) {
                        webView.sendToH5(JSONObject().apply {
                            put("event", "timeUpdate")
                            put("data", JSONObject().apply {
                                put("currentTime", position / 1000.0)
                                put("duration", getDuration() / 1000.0)
                                put("bufferedTime", buffered / 1000.0)
                            })
                        })
                    }

                    // 更新Notification
                    val context = getContext()
                    if (context != null) {
                        NotificationHandler.showNotification(context, currentTitle, currentArtist, currentAlbumArt)
                    }
                    handler.postDelayed(this, 1000)
                } else {
                    // The loop ends on the first tick that finds the player not playing, including
                    // after stop nulls the player.
                    handler.removeCallbacks(this)
                }
            }
        })
    }

    fun ensureNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = android.Manifest.permission.POST_NOTIFICATIONS
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100; the activity receives the result.
                ActivityCompat.requestPermissions(
                    activity, arrayOf(permission), 100
                )
            }
        }
    }

    fun setSpeed(speed: Float) {
        runOnMainThread {
            player?.playbackParameters = PlaybackParameters(speed)
        }
    }

    fun stop() {
        // Returns early when already stopped. Otherwise everything is released, and init must run
        // before the next use.
        if (player == null) return
        runOnMainThread {
            abandonAudioFocus()
            player?.release()
            player = null
            mediaSession?.release()
            mediaSession = null
            notifyStateChange("stopped")
            val context = getContext()
            if (context != null) {
                NotificationHandler.cancelNotification(context)
                AudioMusicService.stopService(context)
            }
            // The context is cleared last because the notification and service calls above still
            // need it.
            contextRef?.clear()
            contextRef = null
        }
    }

    fun isPlaying(): Boolean = player?.isPlaying ?: false

    fun getCurrentSpeed(): Float {
        return speedList[currentSpeedIndex]
    }

    fun nextSpeed() {
        // Wraps around, for example index 2 gives (2 + 1) % 3 = 0, back to 1x.
        currentSpeedIndex = (currentSpeedIndex + 1) % speedList.size
        setSpeed(speedList[currentSpeedIndex])
    }

    /**
     * ExoPlayer reports C.TIME_UNSET, a negative value, while the duration is unknown.
     */
    fun getDuration(): Long = player?.duration ?: 0L

    fun setMediaMetadata(title: String, artist: String, albumArt: Bitmap?, duration: Long) {
        // 检查Bitmap是否已回收
        if (albumArt != null && albumArt.isRecycled) {
            return
        }
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            .build()

        mediaSession?.setMetadata(metadata)
    }

    /**
     * The session state carries position and speed so system controls can show progress. The two
     * custom actions use the same names that onCustomAction handles.
     */
    fun updatePlaybackState(isPlaying: Boolean, position: Long, speed: Float = 1f) {
        val state = if (isPlaying) {
            PlaybackStateCompat.STATE_PLAYING
        } else {
            PlaybackStateCompat.STATE_PAUSED
        }
        // 构建播放状态
        val playbackState = PlaybackStateCompat.Builder()
            .setState(state, position, speed)
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_SEEK_TO or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
            .addCustomAction(
                PlaybackStateCompat.CustomAction.Builder(
                    "rewind", "快退", R.drawable.icon_audio_rewind15
                ).build()
            )
            .addCustomAction(
                PlaybackStateCompat.CustomAction.Builder(
                    "forward", "快进", R.drawable.icon_audio_forward30
                ).build()
            )
            .build()
        mediaSession?.setPlaybackState(playbackState)
    }
}
