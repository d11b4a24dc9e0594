package news.zhiliao.reader

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.vallatix.common.audio.MusicPlayerManager
import com.vallatix.common.constant.ACTION_APP_SWITCH_FRONTBACK
import com.vallatix.common.task.AllInitTask
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.ActivityManager
import com.vallatix.framework.manager.AppManager
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.share.share.Share

/**
 * Sets up what the screens expect before the first one starts. The third-party SDKs start only
 * after the user agreed to the privacy policy: at that moment from SplashActivity, and from then
 * on at every launch here.
 */
class VallaTixApplication : Application(), Application.ActivityLifecycleCallbacks {
    // Activities between onStart and onStop; the app is in front while any is.
    private var startedCount = 0

    override fun onCreate() {
        super.onCreate()
        VallaTixAppHelper.init(this)
        TipsToast.init(this)
        initRouter()
        AppManager.init(this)
        registerActivityLifecycleCallbacks(this)
        val themeMode = SPStorageUtil.getInstance().getIntValueBySP("theme_mode", -1)
        if (themeMode != -1) {
            AppCompatDelegate.setDefaultNightMode(themeMode)
        }
        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        Share.instance.preInit(this, metaData.getString("UMENG_APPKEY", ""), ChannelReaderUtil.getChannel(this))
        if (VallaTixAppHelper.agreeSplashPrivacy) {
            AllInitTask().startTasks(this)
        }
        MusicPlayerManager.init(this)
    }

    /**
     * ARouter finds the route tables by scanning the APK's dex files, which a JVM run has not. The
     * tables arouter-compiler wrote (and arouter-api's own, which holds the interceptor and
     * autowired services init looks up) are handed over before init.
     */
    private fun initRouter() {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        for (module in listOf("arouterapi", "app")) {
            val root = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
            (root.getConstructor().newInstance() as IRouteRoot).loadInto(groups)
        }
        for ((name, group) in groups) {
            LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance())
        }
        ARouter.init(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityManager.push(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) {
            sendFrontBack(true)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) {
            sendFrontBack(false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityManager.pop(activity)
    }

    private fun sendFrontBack(isFront: Boolean) {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(ACTION_APP_SWITCH_FRONTBACK).putExtra("isFront", isFront))
    }
}
