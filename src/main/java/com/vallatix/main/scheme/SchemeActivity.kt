/*
 * Handles external deep links: opening it starts the routing, and it finishes itself on every
 * path. onCreate first makes sure the WebView pool holds a preloaded view, then asks
 * dealWithScheme to route. A true result sets the push badge number, and a false one records a
 * "scheme_not_handled" event with the URI. dealWithScheme sends users who have not consented to
 * privacy or are not logged in to SplashActivity. Otherwise it matches only the "zhiliao" scheme
 * by host and last path segment and navigates through ARouter. isH5HostUrl decides whether a
 * bridged URL opens the in-app article page or the generic webview.
 */
package com.vallatix.main.scheme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.jsbridge.WebViewPool
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseDataBindActivity
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.main.databinding.ActivitySchemeBinding
import com.vallatix.main.ui.splash.SplashActivity
import com.vallatix.network.constant.BASE_H5_URL
import com.welvinex.push.PushManager

/**
 * 外部跳转可以通过此界面来跳转
 */
class SchemeActivity : BaseDataBindActivity<ActivitySchemeBinding>() {

    override fun initView(savedInstanceState: Bundle?) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scheme = intent.scheme
        val data = intent.data
        // Preloads only when the pool is empty, so repeated deep links don't stack extra preloaded
        // views.
        if(!WebViewPool.getInstance().hasWebView()){
            WebViewPool.getInstance().preload()
        }
        val dealWithResult = dealWithScheme(scheme,data)
        if(dealWithResult){
            try {
                PushManager.getInstance().setBadgeNumber(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
        }else{
            // A false result also covers the consent and login redirects, so those cases are
            // tracked here too; a null URI is recorded as the text "null".
            EventTrack.getInstance().track("scheme_not_handled", mapOf("scheme" to data.toString()))
            finish()
        }
    }

    /**
     * 处理scheme
     * @return true:代表正常处理了跳转,false:代表没有命中或者未处理的自定义跳转,业务需要及时处理逻辑
     */
    private fun dealWithScheme(scheme:String?,uri: Uri?):Boolean{
        try {
            // A missing key counts as not agreed. If reading the preference throws, the exception
            // is swallowed and the consent gate is skipped, leaving the login check.
            if (!SPStorageUtil.getInstance().getBooleanValueBySP("agreePrivacy", false)) {
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!UserServiceProvider.isLogin()) {
            startActivity(Intent(this, SplashActivity::class.java))
            return false
        }
        // The null-safe ignore-case equals gives false for a null scheme, which falls through to
        // return false.
        if(scheme.equals("zhiliao",true)){//自定义scheme
            try {
                ARouter.init(VallaTixAppHelper.getApplication())
            }catch (e:Exception){
                e.printStackTrace()
            }
            val host = uri?.host
            val path = uri?.lastPathSegment
            if("Root".equals(host,true) && "locateTab".equals(path,true)){
                val index = uri?.getQueryParameter("index")
                ARouter.getInstance().build("/main/activity/home").withInt("index", index?.toIntOrNull() ?: 0).navigation()
            }else if("Home".equals(host,true) && "locateSubscription".equals(path,true)){
                val subId = uri?.getQueryParameter("subId")
                val from = uri?.getQueryParameter("from") ?: "push"
                ARouter.getInstance().build("/main/activity/home")
                    .withString("subId",subId)
                    .withString("from",from)
                    .navigation()
            }else if("Subscription".equals(host,true)){ //跳转订阅源的详情webview
                val channelId = uri?.getQueryParameter("channelId")
                val channelUrl = "${BASE_H5_URL}/channel/detail?id=${channelId}"
                ARouter.getInstance().build("/main/article/ArticleDetailActivity").withString("url", channelUrl).withBoolean("hide_title",true).navigation()
            }else if("Article".equals(host,true) && "openSummary".equals(path,true)){//做页面跳转
                val id = uri?.getQueryParameter("entryId")
                val entryType = uri?.getQueryParameter("entryType")
                val shareSource = uri?.getQueryParameter("source")//文章来源
                val shareId = uri?.getQueryParameter("shareId")//分享id
                val linkType = uri?.getQueryParameter("linkType")
                val from = uri?.getQueryParameter("from") ?: "push"
                // With entryId=5, entryType=1, linkType=2 and no source, shareId or from, this
                // gives ".../subscribe?entryId=5&entryType=1&source=0&from=push&linkType=2". The
                // shareId pair is appended only when it is non-empty.
                val url = "${BASE_H5_URL}/subscribe?entryId=${id}&entryType=${entryType}&source=${shareSource ?:"0"}&from=${from}${if (shareId.isNullOrEmpty()) "" else "&shareId=${shareId}"}&linkType=${linkType}"
                ARouter.getInstance().build("/main/article/ArticleDetailActivity").withString("url", url).withBoolean("hide_title",true).navigation()
            }else if("Web".equals(host,true)){//通用webview打开链接
                var url = uri?.getQueryParameter("url")
                url = Uri.decode(url)
                ARouter.getInstance().build("/webview/common/activity").withString("url", url).navigation()
            }else if("BridgeWeb".equals(host,true)){//内嵌h5
                var url = uri?.getQueryParameter("url")
                val title = uri?.getQueryParameter("title")
                // The default is a hidden nav bar, and only a value like "false" or "0" shows it.
                val hideNavBar = uri?.getBooleanQueryParameter("hideNavBar",true) ?: true
                url = Uri.decode(url)
                // Same-origin pages open in the article detail screen with the title and nav bar
                // flag, and any other URL opens in the generic webview.
                if (isH5HostUrl(url)) {
                    ARouter.getInstance().build("/main/article/ArticleDetailActivity").withString("url", url).withBoolean("hide_title",hideNavBar).withString("title", title).navigation()
                } else {
                    ARouter.getInstance().build("/webview/common/activity").withString("url", url).navigation()
                }
            }else if("Me".equals(host,true) && "openSetting".equals(path, true)) {
                ARouter.getInstance().build("/user/activity/ShowSettingActivity").navigation()
            }else{//未识别
                // The scheme matched but no known host/path pair did, so the caller tracks it as
                // unhandled.
                return false
            }
            return true
        }
        return false
    }

    /**
     * 判断链接是否属于应用自身的h5域名
     */
    private fun isH5HostUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val target = Uri.parse(url)
        val base = Uri.parse("${BASE_H5_URL}")
        val host = target.host ?: return false
        return target.scheme.equals(base.scheme, true) &&
                host.equals(base.host, true) &&
                target.port == base.port
    }
}
