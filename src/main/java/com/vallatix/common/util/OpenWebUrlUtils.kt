package com.vallatix.common.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import com.alibaba.android.arouter.launcher.ARouter

object OpenWebUrlUtils {
    /**
     * 使用 Custom Tabs 打开 URL
     * @param context 上下文
     * @param url 要打开的 URL
     * @param title 页面标题
     * @param showTitle 是否显示页面标题，默认为 true
     */
    fun openUrlInCustomTab(context: Context, url: String, title: String, showTitle: Boolean = true) {
        val uri = Uri.parse(url)
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(showTitle)
            .build()
        
        // Returns null when no installed browser supports Custom Tabs.
        val packageName = CustomTabsClient.getPackageName(context, null)
        if (packageName != null) {
            // 如果系统浏览器支持 Custom Tabs，使用 Custom Tabs
            customTabsIntent.intent.setPackage(packageName)
            // If launching throws, the in-app article page opens the same URL with its title
            // shown. title is used only on these fallback paths.
            try {
                customTabsIntent.launchUrl(context, uri)
            } catch (e: Exception) {
                // 如果 Custom Tabs 启动失败，回退到应用内 WebView
                ARouter.getInstance().build("/main/article/ArticleDetailActivity")
                    .withString("url", url)
                    .withString("title", title)
                    .withBoolean("hide_title", false)
                    .navigation()
            }
        } else {
            // 如果没有支持 Custom Tabs 的浏览器，使用应用内 WebView 显示标题
            ARouter.getInstance().build("/main/article/ArticleDetailActivity")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("hide_title", false)
                .navigation()
        }
    }
}
