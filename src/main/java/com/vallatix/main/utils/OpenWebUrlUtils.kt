/*
 * Opens a web link for the caller, preferring the device's default Custom Tabs browser and
 * otherwise routing through ARouter to an in-app article screen. That screen receives the url and
 * title, with hide_title set to false. Because of the early return, each call starts exactly one
 * navigation.
 */
package com.vallatix.main.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import com.alibaba.android.arouter.launcher.ARouter

object OpenWebUrlUtils {

    /**
     * 使用Custom Tabs打开URL；无可用的Custom Tabs提供方或打开失败时，回退到文章详情页
     * @param context Context用于构建Custom Tabs
     * @param url 要打开的URL
     * @param title 页面标题
     * @param showTitle 是否显示工具栏标题
     */
    fun openUrlInCustomTab(
        context: Context,
        url: String,
        title: String,
        showTitle: Boolean = true
    ) {
        val uri = Uri.parse(url)

        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(showTitle)
            .build()

        // Passing null asks the library for the default Custom Tabs provider; null comes back when
        // none is installed.
        val packageName = CustomTabsClient.getPackageName(context, null)
        if (packageName != null) {
            // Pins the intent to that provider so the link does not open in another app.
            customTabsIntent.intent.setPackage(packageName)
            try {
                customTabsIntent.launchUrl(context, uri)
            } catch (e: Exception) {
                ARouter.getInstance()
                    .build("/main/article/ArticleDetailActivity")
                    .withString("url", url)
                    .withString("title", title)
                    .withBoolean("hide_title", false)
                    .navigation()
            }
            // Stops the method here so a successful or already-handled launch does not also open
            // the in-app screen.
            return
        }

        ARouter.getInstance()
            .build("/main/article/ArticleDetailActivity")
            .withString("url", url)
            .withString("title", title)
            .withBoolean("hide_title", false)
            .navigation()
    }
}
