package com.vallatix.common.audio

import android.app.NotificationManager
import com.google.android.exoplayer2.ExoPlayer
import com.vallatix.main.ui.web.WebPageActivity
import com.vallatix.network.TestBackend
import news.zhiliao.reader.AppDriver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The daily audio: a page in the app's web screen drives the player through the bridge's "action"
 * handler, the player's state goes back to the page (window.onAudioPlayEvent), and the media
 * notification's buttons act on the player. The test device has no audio decoder, so the player
 * runs on its own clock through a track it cannot render, as a silent track would play.
 */
@RunWith(RobolectricTestRunner::class)
class AudioJobsTest {

    @Test
    fun pageDrivesThePlayerAndHearsItsState() {
        val driver = AppDriver()
        driver.launch()
        driver.agreeAndLogin("13800150015")
        driver.click("btnBegin")
        assertTrue(driver.top is WebPageActivity)
        val page = driver.webView()
        val app = driver.app
        // notifications allowed (else the page's source first asks for them)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)

        // the page sets its source with autoplay: the player plays and the page hears the time
        val audio = silentAlawWav(File(app.cacheDir, "daily.wav"), seconds = 600)
        driver.pageCalls("action", JSONObject().put("actionName", "audiodSrc").put("data", JSONObject()
            .put("audioUrl", audio.toURI().toString()).put("title", "Daily").put("desc", "Morning")
            .put("currentTime", 0).put("autoPlay", true)))
        assertTrue(MusicPlayerManager.isPlaying())
        assertEquals(600_000L, MusicPlayerManager.getDuration())
        driver.settle()
        val heard = audioEvent(page)
        assertEquals("timeUpdate", heard.getString("event"))
        assertEquals(600.0, heard.getJSONObject("data").getDouble("duration"), 0.001)
        assertTrue(heard.getJSONObject("data").getDouble("currentTime") > 0)

        // the notification shows the track and promotes the audio service
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = notifications.getNotification(1)
        assertEquals("Daily", shown.extras.getString("android.title"))
        assertEquals("暂停", shown.actions[1].title)
        val started = shadowOf(app).nextStartedService
        assertEquals(AudioMusicService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(AudioMusicService::class.java, started).create().startCommand(0, 1).get()
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)

        // pause: the page hears "paused"
        driver.pageCalls("action", JSONObject().put("actionName", "audioPause"))
        assertFalse(MusicPlayerManager.isPlaying())
        assertEquals("paused", audioEvent(page).getJSONObject("data").getString("state"))

        // seek in seconds, speed as a rate
        driver.pageCalls("action", JSONObject().put("actionName", "audioSeek").put("data", JSONObject().put("currentTime", 100)))
        assertEquals(100_000L, MusicPlayerManager.getPosition())
        driver.pageCalls("action", JSONObject().put("actionName", "audioPlaybackRate").put("data", JSONObject().put("playRate", "1.5")))
        assertEquals(1.5f, (MusicPlayerManager.player as ExoPlayer).playbackParameters.speed)

        // the notification's buttons: play, then forward 30 s, and the page hears the new time
        tap(notifications.getNotification(1).actions[1])
        driver.settle()
        assertTrue(MusicPlayerManager.isPlaying())
        tap(notifications.getNotification(1).actions[1])
        driver.settle()
        assertFalse(MusicPlayerManager.isPlaying())
        val before = MusicPlayerManager.getPosition()
        tap(notifications.getNotification(1).actions[2])
        driver.settle()
        assertEquals(before + 30_000L, MusicPlayerManager.getPosition())
        assertEquals((before + 30_000L) / 1000.0, audioEvent(page).getJSONObject("data").getDouble("currentTime"), 0.001)
        tap(notifications.getNotification(1).actions[0])
        driver.settle()
        assertEquals(before + 15_000L, MusicPlayerManager.getPosition())

        // opening the notification brings the playing page back to the front
        val open = shadowOf(notifications.getNotification(1).contentIntent)
        assertTrue(open.isActivity)
        assertEquals(WebPageActivity::class.java.name, open.savedIntent.component!!.className)

        // a source the player cannot read: the page hears the error
        val notAudio = File(app.cacheDir, "daily.txt").apply { writeText("not audio") }
        driver.pageCalls("action", JSONObject().put("actionName", "audiodSrc").put("data", JSONObject()
            .put("audioUrl", notAudio.toURI().toString()).put("title", "Gone")))
        val error = audioEvent(page)
        assertEquals("stateChange", error.getString("event"))
        assertEquals("error", error.getJSONObject("data").getString("state"))
    }

    /** The last player event sent to the page: the script window.onAudioPlayEvent(json). */
    private fun audioEvent(page: android.webkit.WebView): JSONObject {
        val script = shadowOf(page).lastEvaluatedJavascript
        val call = "window.onAudioPlayEvent("
        assertTrue(script, script.startsWith(call))
        return JSONObject(script.removePrefix(call).removeSuffix(")"))
    }

    /** A tap on a notification button: its pending broadcast goes to the app's receiver. */
    private fun tap(action: android.app.Notification.Action) {
        assertTrue(shadowOf(action.actionIntent).isBroadcast)
        action.actionIntent.send()
    }

    /** A WAV file of A-law samples (8 kHz, mono), which the player reads but this device cannot decode. */
    private fun silentAlawWav(file: File, seconds: Int): File {
        val dataSize = 8000 * seconds
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(6).putShort(1).putInt(8000).putInt(8000)
            .putShort(1).putShort(8)
        header.put("data".toByteArray()).putInt(dataSize)
        RandomAccessFile(file, "rw").use {
            it.write(header.array())
            it.setLength(44L + dataSize)
        }
        return file
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }
}
