/*
 * Base for activities that runs shared page setup. onCreate restores retained custom state, styles
 * the status bar by night mode, then calls setContentLayout, initView and initData in that order.
 * After the first layout pass it chooses edge-to-edge drawing from the navigation bar inset.
 * Opening and closing play paired slide animations. A Bundle travels from saveCustomState through
 * onRetainCustomNonConfigurationInstance to the next instance's restoreCustomState.
 */
package com.vallatix.framework.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.vallatix.framework.R
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.LoadingUtils
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.framework.utils.StatusBarSettingHelper
import com.vallatix.framework.wrapper.CustomContextWrapper

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Defaults to the runtime subclass's simple name, so each subclass gets its own tag.
     */
    var TAG: String = this.javaClass.simpleName;
    abstract fun getLayoutResId(): Int
    abstract fun initView(savedInstanceState: Bundle?)

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the closing slide replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)   // 结束返回左闪右
    }
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CustomContextWrapper(newBase))
    }


    /**
     * 页面参数初始化
     */
    open fun initData() {

    }

    /**
     * 设置view
     */
    open fun setContentLayout() {
        setContentView(getLayoutResId())
    }
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (lastCustomNonConfigurationInstance as? Bundle)?.let { restoreCustomState(it) }

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        StatusBarSettingHelper.setImmersiveMode(this)
        //根据当前模式设置字符颜色/图标
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // The flag passed is true unless the night bits equal UI_MODE_NIGHT_YES.
        StatusBarSettingHelper.statusBarLightMode(this,currentNightMode != Configuration.UI_MODE_NIGHT_YES)
        // Content is set before initView and initView runs before initData, so subclasses can use
        // views in both.
        setContentLayout()
        initView(savedInstanceState)
        initData()
        try {
            // Posted so insets are read once the decor view is attached; before that
            // getRootWindowInsets gives null, which would read as height 0.
            window.decorView.rootView.post {
                val rootView = window.decorView.rootView
                // Gesture navigation stops the decor from fitting system windows so content draws
                // behind the bars; otherwise the decor keeps fitting them.
                if (isGestureNavigation(rootView)) {
                    val window = window
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                } else {
                    val window = window
                    WindowCompat.setDecorFitsSystemWindows(window, true)
                }
            }
        }catch (_: Exception){

        }
        // Entry slide, the mirror of the one played in finish.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)    // 打开右闪左
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        
        // 移除可能导致问题的状态数据
        val savedFragmentsBundle = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        // Drops saved fragment and activity-result entries from the saved-state registry bundle so
        // they are not restored; the bundle is written back only if it existed.
        savedFragmentsBundle?.remove("android:support:fragments")
        savedFragmentsBundle?.remove("android:support:activity-result")
        if (savedFragmentsBundle != null) {
            outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedFragmentsBundle)
        }

    }
    /**
     * 如果需要自定义保存的内容
     */
    @Suppress("DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return saveCustomState()
    }
    /**
     * 子类重写以保存需要的状态
     */
    protected open fun saveCustomState(): Bundle {
        // Empty by default, so restoreCustomState gets an empty Bundle unless a subclass adds
        // entries.
        return Bundle()
    }

    /**
     * 子类重写以恢复状态
     */
    protected open fun restoreCustomState(savedState: Bundle?) {
        // 恢复状态，savedState 可能为 null
        // 子类可以重写此方法来处理状态恢复
    }

    fun showLoading() {
        showLoading(getString(R.string.default_loading))
    }

    /**
     * Built on first use, so activities that never show loading never create LoadingUtils.
     */
    private val dialogUtils: LoadingUtils by lazy { LoadingUtils(this) }

    fun showLoading(msg: String?) {
        dialogUtils.showLoading(msg)
    }

    fun showLoading(msg: String?, cancel: Boolean) {
        dialogUtils.showLoading(msg, cancel)
    }

    fun showLoading(res: Int) {
        showLoading(getString(res))
    }

    fun dismissLoading() {
        try {
            dialogUtils.dismissLoading()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun showToast(msg: String) {
        TipsToast.showTips(msg)
    }

    fun showToast(resId: Int) {
        TipsToast.showTips(resId)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /*用于接收系统配置（例如语言、屏幕方向、键盘类型等）的更改事件。*/
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A stored theme_mode of -1, or none stored, means the theme follows the system, so the
        // page is recreated to pick up the change; any other stored mode skips this.
        if(SPStorageUtil.instance.getIntValueBySP("theme_mode", -1) == -1){
            recreate()//主题模式自动切换时重新加载页面
        }
    }
    /**
     * 用于判断是否是全面屏手势
     * @param view(rootView应该是所有)
     */
    fun isGestureNavigation(view: View): Boolean {
        val navigation_height=getNavigationBarHeight(view)
        // 如果导航栏高度为0，说明要么是手势模式，要么不包含导航栏
        val result = navigation_height.let {
            // A bottom inset under 80 pixels counts as gesture navigation; for example, 0
            // (gestures or no bar) gives true and 126 gives false.
            it < 80
        } ?: false
        return result
    }
    /**
     * 获取底部的导航栏的高度
     */
    fun getNavigationBarHeight(view: View): Int {
        // Stays 0 when the view has no root insets or no navigation bar inset.
        var navigationBarHeight = 0
            ViewCompat.getRootWindowInsets(view)
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.let {
                    navigationBarHeight = it.bottom
                }
        return navigationBarHeight
    }
    /**检查深色模式*/
    fun isDarkMode(): Boolean {
        // Undefined night mode counts as not dark.
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
    }
}
