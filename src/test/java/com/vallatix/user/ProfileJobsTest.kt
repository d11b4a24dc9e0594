/*
 * Drives the app's real screens with AppDriver. Each test starts a new process and logs in to
 * home, then clicks views by resource id name and checks both the screens and what Backend stored.
 * The picker's result is delivered by calling the onResultCallListener held in SelectorProviders'
 * config, with small PNG files that picture writes into filesDir. Screens started outside the
 * app's code are read from the started-activity queue and never launched. idle sleeps in real time
 * as well as advancing the main looper, so work off the main thread can make progress.
 */
package com.vallatix.user

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.main.ui.subscribe.SetNameActivity
import com.vallatix.network.TestBackend
import com.vallatix.user.activity.FeedBackActivity
import com.vallatix.user.activity.UserAvatarActivity
import com.vallatix.user.activity.UserInfoActivity
import news.zhiliao.reader.AppDriver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * The profile (name and avatar) and the app feedback, from the launcher through login and the
 * drawer, against the backend stand-in. The system picture picker is answered through the result
 * listener the app hands it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun profileShowsTheUserRenamesAndUploadsAnAvatar() {
        // Each test uses its own phone, so the two tests do not share a user on the shared server.
        val d = home("13800001411")
        val user = UserServiceProvider.getUserInfo()!!
        d.click("user_name")
        val info = d.top as UserInfoActivity
        assertEquals(user.user_name, (d.find("userName") as TextView).text.toString())
        // A null phone on the saved user is expected to show as empty text.
        assertEquals(user.phone.orEmpty(), (d.find("phone") as TextView).text.toString())

        d.click("user_name_group")
        assertTrue(d.top is SetNameActivity)
        val name = d.find("et_content") as EditText
        assertEquals(user.user_name, name.text.toString())
        name.setText("")
        d.click("tv_right")
        // With an empty name the rename screen does not finish.
        assertFalse("an empty name is refused", d.top!!.isFinishing)
        name.setText("晨读的人")
        d.click("tv_right")
        val rename = d.top!!
        assertTrue(rename.isFinishing)
        assertEquals("晨读的人", UserServiceProvider.getUserInfo()!!.user_name)
        // Robolectric does not pass results between activities on its own. The rename screen's
        // result is handed to UserInfoActivity by hand so that it shows the new name.
        shadowOf(info).receiveResult(rename.intent, shadowOf(rename).resultCode, shadowOf(rename).resultIntent)
        // The search is limited to info's own view tree, since the top screen may be another one.
        assertEquals("晨读的人", (d.find("userName", info.window.decorView) as TextView).text.toString())

        d.click(info.window.decorView, "user_avatar_group")
        assertTrue(d.top is UserAvatarActivity)
        // Granting both permissions first keeps the app from stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        d.click("edit_avatar")
        d.find("option_take_photo", d.dialogView()).performClick()
        // the picker takes the camera request (the test device has no camera app to answer it)
        val camera = SelectorProviders.getInstance().selectorConfig
        assertTrue(camera.isOnlyCamera && camera.isCameraAroundState)
        assertEquals(SelectMimeType.ofImage(), camera.chooseMode)
        assertNotNull(camera.onResultCallListener)

        // Lets more than the picker's 600 ms pass on the device clock since the camera call, so
        // the album call is not dropped.
        idle(1000)
        d.click("edit_avatar")
        d.find("option_select_from_album", d.dialogView()).performClick()
        assertPickerOpened()
        pick(picture("avatar.png"))
        // settle runs the upload and the screen's finish that follow the pick.
        d.settle()
        val avatar = d.top!!
        assertTrue(avatar is UserAvatarActivity && avatar.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(avatar).resultCode)
        val icon = UserServiceProvider.getUserInfo()!!.icon!!
        // The icon URL lies under Backend's files path, showing the upload reached it. Reading it
        // checks that the file is really held.
        assertTrue(icon, icon.startsWith(Backend.url() + "files/avatar-"))
        assertTrue("the server holds the picture", URL(icon).readBytes().isNotEmpty())
    }

    @Test
    fun feedbackWithPictureIsUploadedAndSaved() {
        val d = home("13800001412")
        d.click("user_feedback")
        val feedback = d.top as FeedBackActivity
        assertTrue(feedback.qrCodeUrl, feedback.qrCodeUrl.endsWith("/static/qrcode/kefu.png"))

        val submit = d.find("feedback_submit")
        // Submit stays disabled until the content has non-blank text.
        assertFalse(submit.isEnabled)
        val content = d.find("feedback_content") as EditText
        content.setText("   ")
        assertFalse("blank text is refused", submit.isEnabled)
        content.setText("列表刷新有点慢")
        assertTrue(submit.isEnabled)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val tiles = d.find("feedback_recyclerview") as RecyclerView
        // The first tile opens the picker.
        tiles.getChildAt(0).performClick()
        assertPickerOpened()
        val gone = picture("gone.png")
        pick(picture("screen.png"), gone)
        d.settle()
        // Two picked pictures plus one more tile make 3 items, and the title counts 2 of 4.
        assertEquals(3, tiles.adapter!!.itemCount)
        assertTrue((d.find("feedback_img_title") as TextView).text.contains("2/4"))

        // a picture deleted from the device before sending is left out
        gone.delete()
        d.click("feedback_submit")
        assertTrue(feedback.isFinishing)
        // The last feedback Backend received is this test's, parsed as JSON.
        val saved = JSONObject(Backend.feedback().last())
        assertEquals("列表刷新有点慢", saved.getString("content"))
        assertEquals(86, saved.getInt("channel_type"))
        val urls = saved.getJSONArray("multimedia_urls")
        // Only screen.png is uploaded, because gone.png was deleted before sending.
        assertEquals(1, urls.length())
        assertTrue("the server holds the picture", URL(urls.getString(0)).readBytes().isNotEmpty())
    }

    /** A fresh install, logged in, at home. */
    private fun home(phone: String): AppDriver {
        // the picker drops a call within 600 ms of its last one by the device clock, which
        // starts again for each test
        Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        val d = AppDriver()
        d.newProcess()
        d.loginToHome(phone)
        return d
    }

    /** The next screen started, not started here (the picker and the camera are outside the app's code). */
    private fun nextStarted(): Intent? {
        // Polls up to 20 times in 100 ms looper steps, about 2 s of device time. The first intent
        // it takes is removed from the queue.
        for (i in 0 until 20) {
            idle(100)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    /** The picture picker was started, and the app declares it. */
    private fun assertPickerOpened() {
        val started = nextStarted()
        assertNotNull("picker started", started)
        // The component's class name must belong to the picker library's package.
        assertTrue(started!!.component!!.className, started.component!!.className.startsWith("com.luck.picture.lib."))
        // resolveActivity returns null unless the manifest declares the component.
        assertNotNull("declared in the manifest", app.packageManager.resolveActivity(started, 0))
    }

    /** The user picks a picture: the picker hands it to the listener the app gave it. */
    private fun pick(vararg files: File) {
        // Each file becomes a LocalMedia with realPath and fileName set from the file, as the app
        // reads them after a pick.
        val media = ArrayList(files.map { file ->
            LocalMedia.generateLocalMedia(file.path, "image/png").apply {
                realPath = file.path
                fileName = file.name
            }
        })
        // Calling the listener directly stands for the user confirming a choice in the picker.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(media)
    }

    private fun picture(name: String): File {
        val file = File(app.filesDir, name)
        // A small solid-colour bitmap saved as PNG gives a non-empty file to upload.
        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(0xff3366cc.toInt())
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun idle(millis: Long) {
        // Half the time passes as real sleep while the full time is idled on the main looper.
        Thread.sleep(millis / 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }
}
