/*
 * Shows the signed-in user's profile, subscribed topics, VIP state and tracking quota in a side
 * drawer, and sends taps to other screens through ARouter routes. Refreshes start when the
 * fragment becomes visible or when a local broadcast about subscriptions or payment arrives. Each
 * refresh issues view-model requests, and observeViewModel turns the LiveData results into views.
 * updateTrackInfo reads both the subscription list and the permission response, so the quota line
 * appears only once both have arrived. The VIP renewal dialog and the topic-pause dialog share the
 * isVipDialogShow flag, and shared preferences keep their show-once and 16-hour limits across
 * launches.
 */
package com.vallatix.main.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.model.GetUserSubTopicListRespData
import com.vallatix.common.model.TopicInfo
import com.vallatix.common.model.VipStatus
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseMvvmFragment
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.gone
import com.vallatix.framework.ext.visible
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.framework.utils.TimeUtils
import com.vallatix.glide.setUrlCircle
import com.vallatix.main.R
import com.vallatix.main.adapter.DrawerTopicAdapter
import com.vallatix.main.databinding.FragmentDrawerBinding
import com.vallatix.main.dialog.TopicPauseDialogFragment
import com.vallatix.main.dialog.VipRenewDialogFragment
import com.vallatix.main.ui.welfare.WelfareCodeActivity
import com.vallatix.main.viewmodel.DrawerViewModel
import com.vallatix.network.constant.BASE_H5_URL
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class DrawerFragment : BaseMvvmFragment<FragmentDrawerBinding, DrawerViewModel>() {

    /**
     * Assigned only by initRecyclerView. The list observer and updateTopicList use it without a
     * check, so it must be set before the first list delivery, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topicAdapter: DrawerTopicAdapter

    /**
     * Stays null until initView registers it, which is why the welfare click calls launch through
     * a safe call.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Is true until the first visible callback. This keeps the Profile_Page_Expose event from
     * being sent on the drawer's first appearance.
     */
    private var firstLoad: Boolean = true
    /**
     * Set to true after VipRenewDialogFragment.show and back to false by that dialog's second
     * callback. showTopicPauseTipDialog reads it to stay silent while the renewal dialog is up.
     */
    private var isVipDialogShow = false
    /**
     * The notification permission seen at the last list delivery. It starts false, so if
     * permission is already granted, the first delivery takes the setData path instead of the diff
     * path.
     */
    private var isGrantedNow = false;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered in onCreate and removed in onDestroy, so it follows the
        // fragment's lifetime rather than its view's. Moving either call breaks the pairing and
        // leaks or double-registers the receiver.
        registerActionReceiver()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Only a RESULT_OK result carrying welfare_result=true hides the welfare entry. A cancel,
        // a missing extra, or false leaves the entry as the permission response last set it.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data?.getBooleanExtra("welfare_result",false)==true){
                    mBinding?.welfareGroup?.let {
                        it.gone()
                    }
                }
            }
        }
        initRecyclerView()
        initClickListeners()
    }

    override fun initData() {
        super.initData()
        observeViewModel()

    }

    private fun initRecyclerView() {
        topicAdapter = DrawerTopicAdapter()
        mBinding?.drawerGroupList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = topicAdapter
            // The item is cast to a nullable TopicInfo, so a null item at that position is skipped
            // instead of navigating.
            topicAdapter.setOnItemClickListener { _, position ->
                val topicInfo = topicAdapter.getItem(position) as TopicInfo?
                topicInfo?.let { gotoTopicDetailPage(topicId = topicInfo.topic_id) }
            }
        }
    }

    fun gotoTopicDetailPage(topicId: String) {
        // For example, topicId "42" gives BASE_H5_URL + "/topic/42?from=sidebar". gotoPurchasePage
        // uses the same web-page route with a different path.
        val url = BASE_H5_URL + "/topic/${topicId}" + "?from=sidebar"
        ARouter.getInstance().build("/main/article/ArticleDetailActivity")
            .withString("url", url)
            .withBoolean("hide_title", true)
            .navigation()

    }

    private fun initClickListeners() {
        // Setting button
        mBinding?.run {
            userSetting.click {
                ARouter.getInstance()
                    .build("/user/activity/SettingActivity")
                    .navigation()
            }

            // Feedback button
            userFeedback.click {
                ARouter.getInstance()
                    .build("/user/activity/FeedbackActivity")
                    .navigation()
            }

            // User avatar click
            userAvatar.click {
                ARouter.getInstance()
                    .build("/user/activity/info")
                    .navigation()
            }

            // User name click
            userName.click {
                ARouter.getInstance()
                    .build("/user/activity/info")
                    .navigation()
            }
            //福利官入口
            welfareGroup.click {
                // Started through launcher rather than startActivity, so the result reaches the
                // callback set up in initView. showSkip is passed as false.
                val intent = Intent(requireActivity(), WelfareCodeActivity::class.java)
                intent.putExtra("showSkip",false)
                launcher?.launch(intent)
                EventTrack.getInstance().track("WelfareCode_Entry_Click")
            }

        }
    }
    private  fun observeViewModel(){
        mViewModel.usrSubcTopicListLiveData.observe(viewLifecycleOwner) {
            // The permission is read fresh on every delivery, so a change made in system settings
            // while the drawer was hidden is caught here.
            val pushGrantState = getLatestPushPermission()
            if (isGrantedNow != pushGrantState) {
                //系统通知授权状态发生变化时, 直接重设列表数据
                topicAdapter.setData(it?.user_subscribes)
                updateTrackInfo()
            } else {
                //普通情况, 使用list adapter的diff
                updateTopicList(it)
            }
            // Updated after either branch, so the next delivery compares against what was just
            // rendered.
            isGrantedNow = pushGrantState;
        }
        //以下代码为处理,用户长时间未浏览后, 某个话题自动暂停更新,以弹框的形式提示用户
        //针对可能得到的数据为null或者空对象, 做第一层null安全处理
        mViewModel.usrSubcTopicPauseListLiveData.observe(viewLifecycleOwner) {
            // Any exception from parsing or storage ends handling of this delivery. No dialog is
            // shown and nothing is saved.
            try {
                if (it?.user_subscribes != null) {
                    val list = it?.user_subscribes!!

                    val topicIdList = list.map { it.topic_id }
                    // The first topic's name is used in the dialog text. It falls back to an empty
                    // string when the list is empty.
                    val topicName = list.firstOrNull()?.name ?: ""
                    val jsonString =
                        SPStorageUtil.getInstance().getStringValueBySP("topic_pause_list", "");

                    if (topicIdList.isNotEmpty()) {
                        if (jsonString.isNotEmpty()) {
                            // Gson reads the stored JSON array into an untyped List of strings.
                            // The `in` check below compares those strings against the current
                            // topic_id values.
                            val topicIdOldList = Gson().fromJson(jsonString, List::class.java)
                            // A stored empty array "[]" shows no dialog here. Only a missing or
                            // empty stored string reaches the first-time branch.
                            if (topicIdOldList.isNotEmpty()) {
                                //求差集, 有新暂停的话题才弹框
                                val filter = topicIdList.filter { it !in topicIdOldList }
                                if (filter.isNotEmpty()){
                                    showTopicPauseTipDialog(topicName, topicIdList.size)
                                }
                            }

                        } else {
                            // No stored list means no pause has been recorded yet, so any paused
                            // topic triggers the dialog.
                            showTopicPauseTipDialog(topicName, topicIdList.size)
                        }
                        //保存本地
                        SPStorageUtil.getInstance().putStringValueBySP(
                            "topic_pause_list",
                            Gson().toJson(topicIdList)
                        );

                    } else {
                        //保存本地,不弹框
                        SPStorageUtil.getInstance().putStringValueBySP(
                            "topic_pause_list",
                            Gson().toJson(topicIdList)
                        );
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Every permission delivery also asks for the pause list, so the pause check follows each
        // permission refresh.
        mViewModel.userPermissionRespLiveData.observe(this) {
            it?.let {
                getTopicPauseList()
                if (VipStatus.NoVip.code == it.status) {
                    // 未开通vip
                    mBinding?.vipNotopenGroup?.let { it1 -> it1.visible() }
                    mBinding?.vipOpenGroup?.let { it1 -> it1.gone() }

                    mBinding?.vipNotopenTitle?.typeface = ResourcesCompat.getFont(requireContext(), R.font.pulse)
                    mBinding?.vipNotopenTitle?.text = "解锁VIP"
                    mBinding?.vipNotopenDesc?.text = "畅享海量话题追踪"
                    mBinding?.vipNotopenOpenBtn?.text = "立即开通"

                    // Setting a click listener again on each delivery replaces the old one. The
                    // entry_status values 0, 1 and 2 separate the no-VIP, expired and active entry
                    // points in the Pay_Entry_Click event.
                    mBinding?.vipNotopenGroup?.click {
                        gotoPurchasePage()
                        val params = LinkedHashMap<String, Any?>()
                        params["entry_status"] = 0
                        EventTrack.getInstance().track("Pay_Entry_Click", params)
                    }
                } else if (VipStatus.Expired.code == it.status) {
                    //vip已到期
                    mBinding?.vipNotopenGroup?.let { it1 -> it1.visible() }
                    mBinding?.vipOpenGroup?.let { it1 -> it1.gone() }

                    mBinding?.vipNotopenTitle?.typeface = ResourcesCompat.getFont(requireContext(), R.font.pulse)
                    mBinding?.vipNotopenTitle?.text = "VIP已到期"
                    mBinding?.vipNotopenDesc?.text = "仅更新最近追踪的10个话题"
                    mBinding?.vipNotopenOpenBtn?.text = "立即续费"

                    mBinding?.vipNotopenGroup?.click {
                        gotoPurchasePage()
                        val params = LinkedHashMap<String, Any?>()
                        params["entry_status"] = 1
                        EventTrack.getInstance().track("Pay_Entry_Click", params)
                        //续费弹窗点击
                        val params1 = LinkedHashMap<String, Any?>()
                        params1["page_location"] = "profile"
                        EventTrack.getInstance().track("Renew_Remind_Click", params1)
                    }
                    // Called on every expired delivery. The stored flag inside showVipExpireDialog
                    // limits the dialog to one showing, but the exposure event below is tracked
                    // every time.
                    showVipExpireDialog()
                    //续费弹窗曝光
                    val params = LinkedHashMap<String, Any?>()
                    params["page_location"] = "profile"
                    EventTrack.getInstance().track("Renew_Remind_Expose", params)

                } else {
                    // 已开通vip
                    mBinding?.vipNotopenGroup?.let { it1 -> it1.gone() }
                    mBinding?.vipOpenGroup?.let { it1 -> it1.visible() }
                    //倒计时
                    val expire =
                        LocalDate.ofEpochDay(it.expire_time / 86400);
                    val cur = LocalDate.ofEpochDay(System.currentTimeMillis()/1000 / 86400);
                    // For example, expiry day 20005 and today 20003 give 2. Values 1 to 3 show a
                    // red countdown and 0 shows "today". A negative value or one above 3 falls to
                    // the formatted expiry date in the normal text color.
                    val value = ChronoUnit.DAYS.between(cur, expire).toInt();
                    if (value <= 3 && value > 0) {
                        mBinding?.vipOpenTime?.text = "还有" + value + "天到期"
                        mBinding?.vipOpenTime?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), com.vallatix.common.R.color.error_color_6
                            )
                        )
                    } else if (value == 0) {
                        mBinding?.vipOpenTime?.text = "今日到期"
                        mBinding?.vipOpenTime?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), com.vallatix.common.R.color.error_color_6
                            )
                        )
                    } else {
                        mBinding?.vipOpenTime?.text =
                            TimeUtils.formatLocalChinaCurTime(it.expire_time) + " 到期"
                        mBinding?.vipOpenTime?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), com.vallatix.common.R.color.text_first
                            )
                        )
                    }
                    mBinding?.vipOpenGroup?.click {
                        gotoPurchasePage()
                        //续费入口点击
                        val params = LinkedHashMap<String, Any?>()
                        params["entry_status"] = 2
                        EventTrack.getInstance().track("Pay_Entry_Click", params)
                    }
                }
                //福利官入口
                if (it.show_welfare){
                    // Each permission response decides whether the welfare entry is shown, which
                    // can undo a hide done by the welfare result callback.
                    mBinding?.welfareGroup?.let { it1 -> it1.visible() }
                }else{
                    mBinding?.welfareGroup?.let { it1 -> it1.gone() }
                }
                // Called here as well as from the list observer, because whichever of the two
                // responses arrives second is the one that can render the quota.
                updateTrackInfo()
            }
        }
    }

    override fun onFragmentVisible(isVisibleToUser: Boolean) {
        super.onFragmentVisible(isVisibleToUser)
        if (isVisibleToUser) {
            // Runs on every visible transition, not only the first, so the drawer is reloaded each
            // time it opens.
            refreshAllView()
            // 第一次加载Drawer会为true
            if (!firstLoad) {
                EventTrack.getInstance().track("Profile_Page_Expose", LinkedHashMap())
            }
            firstLoad = false
        }
    }

    private fun refreshAllView() {
        // User info is read from the provider straight away. The other two calls are view-model
        // requests whose results arrive through the observers.
        updateUserInfo()
        refreshTopicList()
        mViewModel.getUserPermission()
    }

    private fun updateUserInfo() {
        // A null user gives an empty name and the default avatar drawable.
        val userInfo = UserServiceProvider.getUserInfo()
        mBinding?.userName?.text = userInfo?.user_name ?: ""
        mBinding?.userAvatar?.setUrlCircle(
            userInfo?.icon ?: "",
            R.drawable.ic_default_avatar
        )
    }

    private fun updateTopicList(data: GetUserSubTopicListRespData?) {
        // Null data is ignored, so the previous list and quota text stay on screen.
        data?.let {
            topicAdapter.submitList(it.user_subscribes)
            updateTrackInfo()
        }
    }

    private fun updateTrackInfo() {
        val permission = mViewModel.userPermissionRespLiveData.value
        val subTopicList = mViewModel.usrSubcTopicListLiveData.value

        // Does nothing until both LiveData values exist, leaving userTrackCount in whatever state
        // the layout gives it.
        if (permission != null && subTopicList != null) {
            val subTopicNum = subTopicList.user_sub_topic_num
            val subTopicTotal = subTopicList.user_sub_topic_total

            // For example, num 10 and total 10 show "10/10" and a used-up message: "paid quota"
            // when status is Active, "free quota" otherwise. The total is printed on both sides of
            // the slash.
            if (subTopicTotal == subTopicNum) {
                if (permission.status == VipStatus.Active.code) {
                    mBinding?.userTrackCount?.text = "${subTopicTotal}/${subTopicTotal}付费额度已用完"
                } else {
                    mBinding?.userTrackCount?.text = "${subTopicTotal}/${subTopicTotal}免费额度已用完"
                }
                mBinding?.userTrackCount?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), com.vallatix.common.R.color.error_color_6
                    )
                )
            }else if(subTopicNum>subTopicTotal){
                //超出额度的话题已暂停更新
                mBinding?.userTrackCount?.text ="${subTopicNum - subTopicTotal}个话题已暂停更新"
                mBinding?.userTrackCount?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), com.vallatix.common.R.color.error_color_6
                    )
                )
            } else {
                //还可追踪n个
                mBinding?.userTrackCount?.text = "还可追踪${subTopicTotal - subTopicNum}个"
                mBinding?.userTrackCount?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), com.vallatix.common.R.color.success_color_7
                    )
                )
            }
            // Made visible only after one of the three texts has been set.
            mBinding?.userTrackCount?.visible()
        }
    }

    fun refreshTopicList() {
        // Argument 0 is the request used for the subscription list refresh. The payment broadcast
        // uses the same value.
        mViewModel.getUserSubTopicList(0)
    }
    fun getTopicPauseList() {
        // Argument 2 is the request made after each permission response, whose result the pause
        // observer handles.
        mViewModel.getUserSubTopicList(2)
    }

    private fun registerActionReceiver() {
        val filter = IntentFilter().apply {
            addAction("action_topic_subscribe")
            addAction("action_topic_unsubscibe")
            addAction("action_topic_create")
            //增加支付成功action,接收后更新权限与话题list
            addAction("action_pay_success")
        }
        // Registered with the application context through LocalBroadcastManager, so only
        // broadcasts sent inside this process arrive.
        LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
            .registerReceiver(actionReceiver, filter)
    }

    private fun unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
            .unregisterReceiver(actionReceiver)
    }

    private val actionReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                // A broadcast without an action is dropped before the when.
                if (intent.action == null) return

                when (intent.action) {
                    "action_pay_success" -> {
                        // After a payment, both the permission and the subscription list are
                        // fetched again, because the VIP state and quota can both change.
                        mViewModel.getUserPermission()
                        mViewModel.getUserSubTopicList(0)
                    }
                    "action_topic_subscribe",
                    "action_topic_unsubscibe",
                    "action_topic_create" -> refreshTopicList()

                }
            }
        }

    private fun showVipExpireDialog() {
        // VIP到期续费提示只弹出一次
        val activity = activity
        // A finishing activity skips the dialog. A null activity passes this check but shows
        // nothing below.
        if (activity != null && activity.isFinishing) {
            return
        }
        // Once set, this flag is never cleared here, so the renewal dialog appears at most once
        // per stored preferences.
        val hasShown = SPStorageUtil.getInstance().getBooleanValueBySP("hasVipExpireDialogShown", false)
        if (hasShown) {
            return
        }

        activity?.let {
            VipRenewDialogFragment.show(
                it.supportFragmentManager,
                {
                    gotoPurchasePage()
                },
                {
                    isVipDialogShow = false
                }
            )
            // Set only after show is called. The dismiss callback that clears it comes from the
            // dialog.
            isVipDialogShow = true
            SPStorageUtil.getInstance().putBooleanValueBySP("hasVipExpireDialogShown", true)
            // vip 到期续费弹窗
            val params = LinkedHashMap<String, Any?>()
            params["page_location"] = "following"
            EventTrack.getInstance().track("Renew_Remind_Expose", params)
        }
    }

    private fun showTopicPauseTipDialog(firstTopicName: String, size: Int) {
        val activity = activity
        // Checks run in order: a finishing activity, then the 16-hour window, then the VIP dialog
        // flag. Any failure returns without updating the stored time.
        if (activity != null && activity.isFinishing) {
            return
        }
        val hasShownTime =
            SPStorageUtil.getInstance().getLongValueBySP("hasTopicPauseDialogShown", 0L)
        //16小时内只弹出一次
        if (System.currentTimeMillis() - hasShownTime < 16 * 60 * 60 * 1000) {  // 16小时
            return
        }
        //vip弹框将要显示 或者已经显示,则不显示暂停弹框
        if (isVipDialogShow) {
            return
        }

        var dialogContent: String
        // One paused topic names just that topic. Larger counts name the first topic plus the
        // total, for example the first topic's name "and 3 topics".
        if (size == 1) {
            dialogContent = "因长时间未浏览，" + firstTopicName + "已停更，可至话题详情页恢复。"
        } else {
            dialogContent =
                "因长时间未浏览，" + firstTopicName + "等" + size + "个话题已停更，可至话题详情页恢复。"
        }
        activity?.let {
            TopicPauseDialogFragment.show(
                it.supportFragmentManager,
                dialogContent
            )
            SPStorageUtil.getInstance()
                .putLongValueBySP("hasTopicPauseDialogShown", System.currentTimeMillis())
            EventTrack.getInstance().track("App_Topic_Stop_Popup_Expose")
        }
    }


    private fun gotoPurchasePage() {
        val url: String = BASE_H5_URL + "/purchase"
        ARouter.getInstance().build("/main/article/ArticleDetailActivity")
            .withString("url", url)
            .withBoolean("hide_title", true)
            .navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterActionReceiver()
    }

    private fun getLatestPushPermission(): Boolean {
        // Checked against the application context with the POST_NOTIFICATIONS permission string.
        // The result feeds the comparison in the list observer.
        return XXPermissions.isGranted(
            VallaTixAppHelper.getApplication(),
            "android.permission.POST_NOTIFICATIONS"
        )
    }
}
