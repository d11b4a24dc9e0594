/*
 * Keeps process-wide app state in one object: the Application, the selected environment, privacy
 * consent, device identifiers, the night-mode bits and an in-memory string cache. init must run
 * first, because it stores the Application that getApplication and application read, and reading
 * the lateinit field before then throws. init also loads the persisted values from SPStorageUtil.
 * The environment checks compare env against the three constants. The fields are plain vars with
 * no synchronization, and the accessor-style methods only read or write them.
 */
package com.vallatix.framework.helper

import android.app.Application
import android.content.res.Configuration
import com.vallatix.framework.utils.SPStorageUtil
import java.util.LinkedHashMap

object VallaTixAppHelper {
    private lateinit var app: Application

    var firstUseApp: Boolean = false
    private var isDebug: Boolean = false
    var currentUIMode = 0

    //构造全局cacheMap, 临时缓存
    private val cacheMap: MutableMap<String, String> = LinkedHashMap()

    var lastRecordTime: Long = 0
    var h5TestUrl = ""
    var env_lane = ""
    val TEST_ENV = "test_env"
    val PRE_ENV = "pre_env"
    val ONLINE_ENV = "online_env"
    var env = ONLINE_ENV
    var agreeSplashPrivacy = false
    var oaid = ""
    var ipV4 = ""
    var needUiModeChangeMainTab = false

    fun init(application: Application) {
        this.app = application
        isDebug = false
        // If any step below throws, the exception is swallowed and the fields not yet read keep
        // their earlier values.
        try {
            // The storage must be initialized before the reads that follow.
            SPStorageUtil.getInstance().initialize(application)
            agreeSplashPrivacy = SPStorageUtil.getInstance().getBooleanValueBySP("agreePrivacy", false)
            oaid = SPStorageUtil.getInstance().getStringValueBySP("oaid", "")
            // TestActivity保存的环境、H5地址和泳道
            env = SPStorageUtil.getInstance().getStringValueBySP("env", env)
            h5TestUrl = SPStorageUtil.getInstance().getStringValueBySP("h5TestUrl", "")
            env_lane = SPStorageUtil.getInstance().getStringValueBySP("env_lane", "")
            // Masking leaves only the night bits, so the value is UI_MODE_NIGHT_YES,
            // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED.
            currentUIMode = application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        } catch (e : Exception) {

        }
    }

    fun getApplication(): Application {
        return app
    }

    /**
     * The property form of getApplication(), which callers use too.
     */
    val application: Application
        /**
         * Without the JvmName, this getter and getApplication() would both compile to
         * getApplication, which would clash on the JVM.
         */
        @JvmName("application") get() = app

    // Accessor-style forms of the vars above, as some callers write them. The JVM names keep them
    // apart from the properties' own accessors.
    @JvmName("currentUIModeValue")
    fun getCurrentUIMode() = currentUIMode

    @JvmName("currentUIModeUpdate")
    fun setCurrentUIMode(mode: Int) {
        currentUIMode = mode
    }

    @JvmName("firstUseAppValue")
    fun getFirstUseApp() = firstUseApp

    @JvmName("h5TestUrlValue")
    fun getH5TestUrl() = h5TestUrl

    @JvmName("ipV4Update")
    fun setIpV4(ip: String) {
        ipV4 = ip
    }

    @JvmName("lastRecordTimeUpdate")
    fun setLastRecordTime(time: Long) {
        lastRecordTime = time
    }

    @JvmName("needUiModeChangeMainTabUpdate")
    fun setNeedUiModeChangeMainTab(need: Boolean) {
        needUiModeChangeMainTab = need
    }

    @JvmName("oaidUpdate")
    fun setOaid(oaid: String) {
        this.oaid = oaid
    }

    fun isDebugEnv(): Boolean {
        // This is true only when env equals the constant exactly, so any other stored string
        // counts as neither test, pre nor online.
        return TEST_ENV.equals(env)
    }

    fun isPreEnv(): Boolean {
        return PRE_ENV.equals(env)
    }

    /**
     * Property forms of isDebugEnv() and isPreEnv(), which callers use too.
     */
    val isDebugEnv: Boolean
        @JvmName("isDebugEnvValue") get() = isDebugEnv()

    val isPreEnv: Boolean
        @JvmName("isPreEnvValue") get() = isPreEnv()

    fun isOnlineEnv(): Boolean {
        return ONLINE_ENV.equals(env)
    }

    fun putCache(key: String, value: String) {
        cacheMap[key] = value
    }

    /**
     * Returns null when the key was never put or has been removed.
     */
    fun getCache(key: String): String? {
        return cacheMap[key]
    }

    fun removeCache(key: String) {
        cacheMap.remove(key)
    }

    /**
     * 清理缓存
     */
    fun removeAllCache() {
        cacheMap.clear()
    }
}
