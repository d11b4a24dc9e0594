/*
 * Hosts the main screen: a bottom navigation bar that switches between two preloaded tab fragments
 * by showing and hiding them, a side drawer, a center button that opens a topic page, and a
 * two-step first-run guide overlay. An A/B group is resolved at the top of onCreate, before
 * super.onCreate, and initABTestView reads it in initView to pick the fragment class for the home
 * tab. initData sets push-service data, requests update info and may show an update dialog. A
 * local broadcast receiver is registered in onCreate and removed in onDestroy; on token expiry it
 * clears the user and opens login. The selected tab survives recreation as a saved menu id.
 */
package com.vallatix.main

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.dialog.MessageDialog
import com.vallatix.common.jsbridge.WebViewPool
import com.vallatix.common.listener.LoginResultListener
import com.vallatix.common.model.AbTestRespData
import com.vallatix.common.model.AppVersion
import com.vallatix.common.provider.LoginServiceProvider
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseFragment
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.gone
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.ActivityManager
import com.vallatix.framework.manager.AppManager
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.AppExit
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.main.databinding.ActivityMainBinding
import com.vallatix.main.ui.discover.TabDiscoverFragment
import com.vallatix.main.ui.home.HomeFragment
import com.vallatix.main.ui.home.TabTrackFragment
import com.vallatix.main.view.GuideOverlayView
import com.vallatix.main.viewmodel.MainViewModel
import com.vallatix.network.constant.BASE_H5_URL
import com.vallatix.storage.Storage
import com.vallatix.thirdsdk.PermissionInterceptor
import com.vallatix.user.manager.AppUpdateManager
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.welvinex.push.PushManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Route(path = "/main/activity/home")
class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>(), LoginResultListener {

    /**
     * Created by the first guide step and reused by the second; hideGuide removes it from the
     * drawer layout and sets it back to null.
     */
    private var guideOverlayView: GuideOverlayView? = null
    /**
     * Guide progress: 0 when no guide is showing, 1 or 2 while that step is displayed.
     */
    private var guideStep = 0

    /**
     * Holds either HomeFragment or TabTrackFragment, depending on abTestHome; it is null until
     * initABTestView runs.
     */
    private var homeFragment: Fragment? = null

    private var discoverFragment: Fragment? = null

    /**
     * The fragment last shown by preloadFragments or switchToFragment; onSaveInstanceState maps it
     * back to a menu id.
     */
    private var currentFragment: Fragment? = null

    /**
     * Stops preloadFragments from adding the fragments a second time within this activity
     * instance.
     */
    private var isFragmentsPreloaded = false
    /**
     * These two values are copied from intent extras in initView and are exposed through
     * getSubscribeCount and isFromGuide; until then they read 0 and false.
     */
    private var subscribeCount = 0
    private var fromGuide = false
    /**
     * Falls back to "A" when neither stored source gives a group.
     */
    private  var abTestHome = "A"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Takes the group from the first tab_list entry whose tab is 1, as stored in the saved
        // JSON. A missing entry leaves "A", and the group text is kept as it is, so "b" stays "b".
        var homeInfo = SPStorageUtil.getInstance().getStringValueBySP("abtest_info","")
        if (!homeInfo.isNullOrEmpty()){
            var abtestData = homeInfo.let { Gson().fromJson(it, AbTestRespData::class.java) }
            var abtest = abtestData.tab_list.firstOrNull { it.tab == 1 }
            abTestHome = abtest?.group ?: "A"
        }
        // A non-empty Test_ABTest value overrides the JSON group. "a" or "A" gives "A", and any
        // other text, such as "C", gives "B".
        val homeTestGroup = SPStorageUtil.getInstance().getStringValueBySP("Test_ABTest", "")
        if(homeTestGroup.isNotEmpty()){
            abTestHome = if (homeTestGroup.equals("A", ignoreCase = true)) "A" else "B"
        }

        // The group is resolved before this call, so it is already set when initABTestView later
        // reads it.
        super.onCreate(savedInstanceState)
        // The receiver exists at this point because the actionReceiver property initializer runs
        // during construction, before onCreate.
        registerActionReceiver()
        
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // 使用 OnBackPressedDispatcher 处理返回键
        if (Build.VERSION.SDK_INT >= 36) {
            // On API 36 and above, back is routed through both the AndroidX dispatcher and the
            // platform OnBackInvokedDispatcher. Both paths call the same AppExit logic as
            // onBackPressed: the first lambda shows the press-again tip, and the second destroys
            // the WebView pool.
            val backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppExit.onBackPressed(
                        this@MainActivity,
                        {
                            TipsToast.showTips(getString(R.string.app_exit_one_more_press))
                        },
                        {
                            WebViewPool.getInstance().destroyWebViewPool()
                        }
                    )
                }
            }
            // 注册回调到 OnBackPressedDispatcher
            onBackPressedDispatcher.addCallback(this, backCallback)
            val backInvokedCallback = OnBackInvokedCallback {
                backCallback.handleOnBackPressed()
            }
            // 注册 OnBackInvokedCallback 到系统
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backInvokedCallback
            )
        }


    }

    override fun initView(savedInstanceState: Bundle?) {

        // Both extras are read again on every initView call, including after recreation, since the
        // activity intent is kept.
        subscribeCount = intent.getIntExtra("subscribeCount", 0)
        fromGuide = intent.getBooleanExtra("fromGuide", false)

        mBinding.settingTest.gone()
        // 根据AB测试结果初始化视图
        initABTestView()
        // Runs before fragments are added and only touches the navigation view's own item views.
        disableLongTouch()
        val navView = mBinding.navView

        // 预先添加所有Fragment，切换时只做显示/隐藏
        preloadFragments()

        // 设置底部导航监听器
        navView.setOnItemSelectedListener { item ->
            EventTrack.getInstance().track("App_TabBar_Click", mapOf("name" to item.title.toString()))
            // Returning true marks the tapped item as selected; returning false for any other id
            // leaves the selection unchanged.
            when (item.itemId) {
                R.id.navi_home -> {
                    switchToFragment(homeFragment, "home")
                    return@setOnItemSelectedListener true
                }
                R.id.navi_discover -> {
                    switchToFragment(discoverFragment, "discover")
                    return@setOnItemSelectedListener true
                }
            }
            return@setOnItemSelectedListener false
        }

        // 添加重复点击监听器
        navView.setOnItemReselectedListener { item ->
            when(item.itemId) {
                R.id.navi_home -> {
                    // Reselecting the home item does not switch fragments. It only broadcasts a
                    // refresh request to whichever receiver listens for that action in the app.
                    LocalBroadcastManager.getInstance(VallaTixAppHelper.application)
                        .sendBroadcast(Intent("action_home_page_tracktab_refresh"))
                }
            }

        }

        // 根据Intent决定初始显示哪个页面
        if (savedInstanceState == null) {
            // 1. 优先从 Intent 获取 index（SchemeActivity 的 locateTab），如果没有再 fallback 到 navi_home
            var initialTabId = intent.getIntExtra("index", R.id.navi_home)

            // Example: an index of 1 becomes R.id.navi_discover, and a missing extra stays
            // R.id.navi_home.
            when (initialTabId) {
                // The tab index 0 is home and 1 is discover. Any other value switches nothing
                // and leaves the preloaded home fragment showing.
                0 -> {
                    initialTabId = R.id.navi_home
                }
                1 -> initialTabId = R.id.navi_discover
            }

            // 切换 Fragment
            when (initialTabId) {
                R.id.navi_home -> {
                    switchToFragment(homeFragment, "home")
                    // switchToFragment runs first, so if setting selectedItemId fires the item
                    // listener, the identity check in switchToFragment makes that second switch do
                    // nothing.
                    navView.selectedItemId = R.id.navi_home
                }
                R.id.navi_discover -> {
                    switchToFragment(discoverFragment, "discover")
                    navView.selectedItemId = R.id.navi_discover
                }
            }

            // 2. 检查是否需要打开特定页面
            val openUrl = intent.getStringExtra("openUrl")
            if (openUrl != null) {
                // Opens on top of the tab that was just selected and only on a fresh start, so a
                // recreated activity does not reopen the page.
                toWebPage(openUrl)
            }
        } else {
            // 状态重建
            val currentTabId = savedInstanceState.getInt("currentTabId", R.id.navi_home)
            when (currentTabId) {
                R.id.navi_home -> {
                    switchToFragment(homeFragment, "home")
                    navView.selectedItemId = R.id.navi_home
                }
                R.id.navi_discover -> {
                    switchToFragment(discoverFragment, "discover")
                    navView.selectedItemId = R.id.navi_discover
                }
            }
        }

        // 发帖按钮点击监听
        mBinding.fabCenter.click {
            // Opens the topic-create page in the article detail screen and then records the click
            // with click_area 1.
            val url = BASE_H5_URL + "/topic/create"
            this@MainActivity.toWebPage(url)
            EventTrack.getInstance().track("App_Create_Topic_Click", mapOf("click_area" to 1))
        }

        // 监听抽屉状态
        mBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                // Forwards the drawer state to the drawer's fragment, the same way tab fragments
                // receive onFragmentVisible.
                notifyDrawerFragmentVisible(true)
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
            }

            override fun onDrawerClosed(drawerView: View) {
                notifyDrawerFragmentVisible(false)
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // The guide runs only on a fresh start. Posting to the root view defers it to a later
        // main-thread message, so the positions and sizes read in the guide steps come from
        // laid-out views.
        if (savedInstanceState == null) {
            mBinding.root.post {
                showGuideIfNeeded()
            }
        }
    }

    // 根据AB测试分组设置底部栏标题和对应的Fragment
    private fun initABTestView(){
        // Only "B", in any letter case, gets HomeFragment. Every other group, including an
        // unexpected value, gets TabTrackFragment. The discover tab is the same in both branches.
        if (abTestHome.equals("B", ignoreCase = true)){
            val menuItem = mBinding.navView.menu.findItem(R.id.navi_home)
            menuItem?.title = "首页"
            homeFragment = HomeFragment()
            discoverFragment = TabDiscoverFragment()
        }else{
            val menuItem = mBinding.navView.menu.findItem(R.id.navi_home)
            menuItem?.title = "追踪"
            homeFragment = TabTrackFragment()
            discoverFragment = TabDiscoverFragment()
        }
    }

    private fun preloadFragments() {
        if (isFragmentsPreloaded) return

        val transaction = supportFragmentManager.beginTransaction()
        // Any fragments already registered under these tags, such as ones the FragmentManager
        // restored after recreation, are removed in the same transaction. This leaves only the
        // newly created instances in the container.
        supportFragmentManager.findFragmentByTag("home")?.let { transaction.remove(it) }
        supportFragmentManager.findFragmentByTag("discover")?.let { transaction.remove(it) }
        transaction.add(R.id.nav_host_fragment_activity_main, homeFragment!!, "home")
        transaction.add(R.id.nav_host_fragment_activity_main, discoverFragment!!, "discover")
        // Home starts visible and discover hidden, which matches currentFragment being set to
        // homeFragment below.
        transaction.show(homeFragment!!)
        transaction.hide(discoverFragment!!)
        transaction.commit()
        currentFragment = homeFragment
        isFragmentsPreloaded = true
    }

    /**
     * A null target or the fragment already shown returns without any transaction or visibility
     * callbacks.
     */
    private fun switchToFragment(targetFragment: Fragment?, tag: String) {
        targetFragment ?: return
        if (targetFragment === this.currentFragment) return // 切换同一个Fragment时不做任何处理

        val transaction = supportFragmentManager.beginTransaction()

        this@MainActivity.currentFragment?.let { currentFrag ->
            transaction.hide(currentFrag)
        }

        // 显示目标Fragment
        transaction.show(targetFragment)

        // 通知Fragment可见性变化
        updateFragmentVisibility(targetFragment, true)
        // The visibility callbacks run before the transaction is committed. The new fragment is
        // told it is visible first, then the outgoing one that it is hidden.
        this@MainActivity.currentFragment?.let {
            updateFragmentVisibility(it, false)
        }

        // 提交事务
        transaction.commit()
        // This is updated last because the hide call and the false notification above both need
        // the outgoing fragment.
        this@MainActivity.currentFragment = targetFragment
    }

    private fun updateFragmentVisibility(fragment: Fragment, isVisible: Boolean) {
        // Fragments that do not extend BaseFragment get no callback.
        if (fragment is BaseFragment) {
            fragment.onFragmentVisible(isVisible)
        }
    }

    /**
     * 打开文章详情页加载指定链接
     */
    fun toWebPage(url: String? = null){
        // 跳转到文章详情页
        ARouter.getInstance().build("/main/article/ArticleDetailActivity")
            .withString("url", url)
            .withInt("transitionType", 1)
            .navigation()
    }

    /**
     * The push alias is the user's uid when logged in, or an empty string if the user info or uid
     * is null. Logged-out devices use the IMEI from DeviceInfoUtils instead.
     */
    override fun initData() {
        super.initData()

        PushManager.getInstance().setBadgeNumber(this)
        if (UserServiceProvider.isLogin()) {
            PushManager.getInstance().setAlias(this, UserServiceProvider.getUserInfo()?.uid ?: "")
        }else {
            PushManager.getInstance().setAlias(this, DeviceInfoUtils.getImei())
        }

        mViewModel.requestAppUpdateInfo()
        // Each value emitted by the LiveData goes through the update rules in showUpdateDialog and
        // is then stored in AppUpdateManager.
        mViewModel.appVersionInfoLiveData.observe(this) { appInfo ->
            showUpdateDialog(appInfo!!)
            AppUpdateManager.getInstance().setAppVersionInfo(appInfo)
        }

        mViewModel.getAbTestInfo()
    }

    private fun showUpdateDialog(appInfo: AppVersion) {
        // 当前版本大于等于服务器版本，不需要更新
        if (AppManager.getAppVersionCode(this@MainActivity) >= appInfo.version_code) {
            return
        }

        // 服务器指定不更新
        if (appInfo.update_type == 0) return

        // 服务器指定非强制更新，同一个版本更新弹窗仅展示一次
        if (appInfo.update_type == 1 &&
            Storage.getInstance().mmKv.decodeBool(appInfo.version_code.toString(), false)
        ) {
            // For update_type 1, the dialog is skipped once the key for that version code, such as
            // "121", has been stored as true. Other non-zero types are not checked here, so they
            // show on every launch that needs an update.
            return
        }

        // update_type 3 empties the cancel label and skips storing the dismissal. Together with
        // setCancelable(false), the only action offered is the confirm button.
        val isForceUpdate = appInfo.update_type == 3
        // Uses the top activity from ActivityManager as the dialog host when there is one, so the
        // dialog appears over whatever screen is in front.
        MessageDialog.Builder(ActivityManager.top() ?: this)
            .setTitle(appInfo.title ?: getStringFromResource(R.string.app_update_title))
            .setMessage(appInfo.description)
            // force update dialog is not allowed to cancel
            .setCancel(if (isForceUpdate) "" else getStringFromResource(R.string.app_update_delay_button))
            .setonCancelListener {
                if (!isForceUpdate) {
                // This writes the same key that the update_type 1 check reads, so delaying hides
                // that version's dialog from then on.
                Storage.getInstance().put(appInfo.version_code.toString(), true)
                }
            }
            .setConfirm(getStringFromResource(R.string.app_update_now_button))
            .setConfirmBgResource(R.drawable.background_rounded_success7)
            .setonConfirmListener {
                // Passes isForceUpdate to the download so AppUpdateManager knows whether the
                // update was forced.
                AppUpdateManager.getInstance().downloadApkFile(this, appInfo.download_url, isForceUpdate)
            }
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .create()
            .show()
    }

    // 替换onBackPressed，使用AppExit处理退出确认逻辑
    override fun onBackPressed() {
        // 使用AppExit处理退出确认逻辑
        AppExit.onBackPressed(
            this,
            {
                TipsToast.showTips(getString(R.string.app_exit_one_more_press))
            },
            {
                WebViewPool.getInstance().destroyWebViewPool()
            }
        )
    }

    // 禁用底部导航栏菜单项的长按事件
    private fun disableLongTouch() {
        val navView = mBinding.navView
        // Despite its name, childCount is the navigation view's first child, cast to a ViewGroup;
        // its children are the item views. Returning true from each long-click listener consumes
        // the long press.
        val childCount = navView.getChildAt(0) as ViewGroup
        (0 until childCount.childCount).map { childCount.getChildAt(it) }.forEach { v ->
            v.setOnLongClickListener { true } // 长按事件返回true可消费该事件
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any APK download started from the update dialog, so it does not outlive this
        // activity.
        AppUpdateManager.getInstance().cancelDownloadApk()
        UserServiceProvider.getUserLiveData().removeObservers(this)

        // Pairs with registerActionReceiver in onCreate.
        unregisterActionReceiver()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Compares by equality against the two tab fields and falls back to the home id when
        // currentFragment matches neither, for example when it is null.
        val currentTabId = when (currentFragment) {
            homeFragment -> R.id.navi_home
            discoverFragment -> R.id.navi_discover
            else -> R.id.navi_home
        }
        outState.putInt("currentTabId", currentTabId)
    }

    fun getSubscribeCount() = subscribeCount

    fun isFromGuide() = fromGuide

    // 用于打开左侧抽屉菜单
    fun openDrawerLayout() {
        mBinding.drawerLayout.open()
    }

    // 添加通知左侧抽屉Fragment可见性变化的方法
    private fun notifyDrawerFragmentVisible(isVisible: Boolean) {
        // 通过FragmentManager查找左侧抽屉中的Fragment
        val drawerFragment = supportFragmentManager.findFragmentById(R.id.drawer_fragment)
        if (drawerFragment is BaseFragment) {
            drawerFragment.onFragmentVisible(isVisible)
        }
    }

    // 添加方法来切换底部导航栏
    fun switchBottomTab(itemId: Int) {
        // Public entry for switching tabs from other code. It keeps the fragment and the selected
        // menu item in step, and ignores any other id.
        when (itemId) {
            R.id.navi_home -> {
                switchToFragment(homeFragment, "home")
                mBinding.navView.selectedItemId = R.id.navi_home
            }
            R.id.navi_discover -> {
                switchToFragment(discoverFragment, "discover")
                mBinding.navView.selectedItemId = R.id.navi_discover
            }
        }
    }

    // 注册动作接收器
    private fun registerActionReceiver() {
        val actionFilter = IntentFilter().apply {
            addAction("login_token_timeout")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(
            actionReceiver,
            actionFilter
        )
    }

    // 注销动作接收器
    private fun unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver)
    }

    // 处理登录token过期
    private fun handleLoginTimeout() {
        // clearUserInfo must run before toLogin, because toLogin returns early while the user
        // still counts as logged in. A timeout that arrives while already logged out does nothing.
        if (UserServiceProvider.isLogin())  {
            UserServiceProvider.clearUserInfo()
            // Closes every other activity so that only this one remains under the login page.
            ActivityManager.finishOtherActivity(MainActivity::class.java)
            toLogin()
        }
    }

    // 跳转登录页面
    fun toLogin() {

        if (UserServiceProvider.isLogin()) return

        // Registers this activity for the login result, so onLoginSuccess or onLoginFailure is
        // called back here.
        LoginServiceProvider.getLoginService().setLoginResultListener(this)
        LoginServiceProvider.jump2LoginPage(this)
    }

    override fun onLoginSuccess(result: String) {
        // Starts a fresh instance of this same route in a new, cleared task and then finishes this
        // one, so the main screen rebuilds under the logged-in user.
        ARouter.getInstance().build("/main/activity/home")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(this)
        finish()
    }

    override fun onLoginFailure(
        error: Int,
        errorMessage: String
    ) {
        // Only error code 2 finishes the activity, through a coroutine launched on MainScope.
        // Every other code leaves the screen open.
        when (error) {
            2 -> {
                MainScope().launch {
                    finish()
                }
            }
            else -> {}
        }
    }

    // 动作接收器
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reports the broadcast to the Sensors Data SDK before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when(intent.action) {
                "login_token_timeout" -> {
                    // Only the token-timeout action is handled, matching the single action in the
                    // filter built by registerActionReceiver.
                    handleLoginTimeout()
                }
            }
        }
    }


    private fun showGuideIfNeeded() {
        // The guide and the push permission request never share a launch: the permission is only
        // requested once the guide flag was already stored earlier.
        if (Storage.getInstance().mmKv.decodeBool("has_shown_tabbar_guide_1.1.6", false)) {
            requestPushPermissionIfNeeded()
            return
        }
        showGuideStep1()
    }

    private fun showGuideStep1() {
        guideStep = 1
        val fab = mBinding.fabCenter
        val locationOnScreen = IntArray(2)
        // getLocationInWindow gives the fab's top-left corner, so centerX and centerY hold its
        // left and top edges, not its center.
        fab.getLocationInWindow(locationOnScreen)

        val centerX = locationOnScreen[0].toFloat()
        val centerY = locationOnScreen[1].toFloat()
        val width = fab.width
        val height = fab.height

        // The hollow area covers exactly the fab's bounds, with a corner radius of half its width.
        val hollowRect = RectF(
            centerX,
            centerY,
            (centerX + width),
            (centerY + height)
        )

        // The overlay is added to the drawer layout only once and fills it. Step 2 reuses the same
        // view.
        if (guideOverlayView == null) {
            guideOverlayView = GuideOverlayView(this)
            mBinding.drawerLayout.addView(
                guideOverlayView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        guideOverlayView?.setHollowArea(hollowRect, width / 2f)

        val density = resources.displayMetrics.density
        // Example at density 3: the offset is -306 px, so the guide image's y sits 306 px above
        // the fab's top edge.
        val offsetY = -102 * density
        val guideY = centerY + offsetY

        guideOverlayView?.setGuideImage(R.drawable.tabbar_guide_1, centerX, guideY)

        guideOverlayView?.setOnGuideClickListener {
            showGuideStep2()
        }
    }

    private fun showGuideStep2() {
        guideStep = 2
        val density = resources.displayMetrics.density
        val navView = mBinding.navView
        val locationOnScreen = IntArray(2)
        navView.getLocationInWindow(locationOnScreen)

        val navWidth = navView.width
        val navHeight = navView.height

        val thirdWidth = navWidth / 3f
        val navLeft = locationOnScreen[0].toFloat()
        val navTop = locationOnScreen[1].toFloat()

        // This targets the center of the last of three equal slots. Example: a nav width of 1080
        // gives a third of 360, so targetX is navLeft + 720 + 180 = navLeft + 900. targetY is the
        // bar's vertical middle raised by 5 dp.
        val targetX = navLeft + (thirdWidth * 2f) + (thirdWidth / 2f)
        val targetY = navTop + (navHeight / 2f) - 5f * density

        // The hollow circle is 55 dp across. Example at density 3: 165 px, so hollowRadius is 82.5
        // px.
        val circleSize = 55f * density
        val hollowRadius = circleSize / 2f

        val hollowRect = RectF(
            targetX - hollowRadius,
            targetY - hollowRadius,
            targetX + hollowRadius,
            targetY + hollowRadius
        )

        // 引导图相对镂空区域的偏移
        val imgOffsetX = 19f * density
        // The anchor sits 19 dp right of the circle's right edge and 16 dp below its top. At
        // density 3 that makes imgX = targetX + 82.5 + 57 = targetX + 139.5.
        val imgOffsetY = 16f * density

        guideOverlayView?.setHollowArea(hollowRect, hollowRadius)

        val imgX = targetX + hollowRadius + imgOffsetX
        val imgY = targetY - hollowRadius + imgOffsetY

        val guideWidth = 228f * density

        val guideHeight = 92f * density

        // Subtracting the 228 by 92 dp image size places the image so its bottom-right corner is
        // at the anchor. At density 3, guideX is imgX - 684 and guideY is imgY - 276.
        val guideX = imgX - guideWidth
        val guideY = imgY - guideHeight

        guideOverlayView?.setGuideImage(R.drawable.tabbar_guide_2, guideX, guideY)

        guideOverlayView?.setOnGuideClickListener {
            hideGuide()
        }
    }

    /**
     * This is reached only from the step 2 click, so the shown flag is stored only after both
     * steps. If the app closes mid-guide, the guide appears again on the next fresh start.
     */
    private fun hideGuide() {
        guideOverlayView?.let {
            mBinding.drawerLayout.removeView(it)
        }
        guideOverlayView = null
        guideStep = 0
        Storage.getInstance().put("has_shown_tabbar_guide_1.1.6", true)
    }

    private fun requestPushPermissionIfNeeded() {
        // Once the flag is stored, the system prompt is never requested from here again.
        if (Storage.getInstance().mmKv.decodeBool("has_requested_push_permission", false)) {
            return
        }
        requestPushPermission()
    }

    private fun requestPushPermission() {
        XXPermissions.with(this)
            .permission("android.permission.POST_NOTIFICATIONS")
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                // Both outcomes store has_requested_push_permission, so the request happens at
                // most once. push_prev_granted and the is_open event value of 1 or 0 record which
                // way it went.
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    EventTrack.getInstance().track("App_Push_Pemission", mapOf("is_open" to 1))
                    SPStorageUtil.getInstance().putBooleanValueBySP("push_prev_granted", true)
                    Storage.getInstance().put("has_requested_push_permission", true)
                }
                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    EventTrack.getInstance().track("App_Push_Pemission", mapOf("is_open" to 0))
                    SPStorageUtil.getInstance().putBooleanValueBySP("push_prev_granted", false)
                    Storage.getInstance().put("has_requested_push_permission", true)
                }
            })
    }

}
