/*
 * Each test reads one kind of resource from the Application Robolectric provides. The checks cover
 * the merged manifest's launcher, a two-argument format string, a font, a theme attribute, a
 * bitmap and an animation. A missing resource fails at its R reference or at the assertion beside
 * it.
 */
package news.zhiliao.reader

import android.graphics.BitmapFactory
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Reads resources the code uses through the app's packaged resources (aapt's resource APK and manifest, found
 * through com/android/tools/test_config.properties), so a fault in src/main/res shows here.
 */
@RunWith(RobolectricTestRunner::class)
class PackagedResourcesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appRunsWithItsManifest() {
        assertEquals("news.zhiliao.reader", app.packageName)
        // The launcher is the activity with the MAIN and LAUNCHER filter; with none this is null,
        // so the safe calls let the next assertion fail on null instead of crashing.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertEquals("com.vallatix.main.ui.splash.SplashActivity", launcher?.component?.className)
    }

    @Test
    fun privacyTextTakesBothAgreementNames() {
        val user = app.getString(com.vallatix.login.R.string.login_user_protocal)
        val privacy = app.getString(com.vallatix.login.R.string.login_user_pricacy_protocal)
        // If the format drops or swaps a placeholder, indexOf gives -1 or the reversed order, and
        // the failure message is the formatted text itself.
        val text = app.getString(com.vallatix.login.R.string.login_user_phone_privacy, user, privacy)
        // LoginActivity sets its spans at indexOf(name) without a check
        assertTrue(text, text.indexOf(user) >= 0 && text.indexOf(privacy) > text.indexOf(user))
    }

    @Test
    fun pulseFontLoads() {
        assertNotNull(ResourcesCompat.getFont(app, com.vallatix.main.R.font.pulse))
    }

    @Test
    fun bottomDialogThemeResolvesBottomSheetStyle() {
        val themed = ContextThemeWrapper(app, com.vallatix.user.R.style.bottom_dialog)
        val value = TypedValue()
        // resolveRefs is true, so a reference is followed to its target; a resourceId of 0 would
        // mean the attribute holds a plain value, not a style.
        assertTrue(themed.theme.resolveAttribute(com.google.android.material.R.attr.bottomSheetStyle, value, true))
        assertNotEquals(0, value.resourceId)
    }

    @Test
    fun guideBitmapsAndAnimationsLoad() {
        // decodeResource returns null when the drawable is not a decodable bitmap.
        assertNotNull(BitmapFactory.decodeResource(app.resources, com.vallatix.main.R.drawable.tabbar_guide_1))
        assertNotNull(AnimationUtils.loadAnimation(app, com.vallatix.login.R.anim.slide_in_down))
    }
}
