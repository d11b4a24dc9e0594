/*
 * Wraps the UMeng social SDK as one process-wide share helper. preInit and init set up analytics,
 * crash reporting and the WeChat keys. The share methods build a ShareAction for WeChat friends or
 * Moments. showSharePanel parses a JSON payload into fields and turns them into ShareOption
 * entries, either the ones the payload names or a default set chosen by which fields are
 * non-empty. A SharePanel's click callback then routes each option id to a share, copy, image or
 * save method. The only mutable state is the last SharePanel created. Image saving asks for
 * storage permission first, does its work on the IO dispatcher and posts tips back on the main
 * thread.
 */
package com.vallatix.share.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.share.CustomShareListener
import com.vallatix.share.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class Share {

    companion object {
        /**
         * Created once, under a lock, on first access. The JvmName makes Java see this getter as
         * sharedInstance(), which avoids a clash with the explicit getInstance() method below.
         */
        @get:JvmName("sharedInstance") val instance: Share by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Share()
        }

        /**
         * Returns the same singleton as instance, for callers that use the getInstance() call
         * style.
         */
        fun getInstance(): Share {
            return instance
        }
    }

    /**
     * Holds the panel from the most recent showSharePanel call. Each call replaces it with a new
     * SharePanel, so only the last one stays referenced.
     */
    private var sharePanel: SharePanel? = null

    fun preInit(context: Context, appkey: String, channel: String) {
        // Returns early once UMConfigure.isInit is true, so calling preInit after init leaves the
        // SDK as it is.
        if (UMConfigure.isInit) {
            return
        }
        UMConfigure.preInit(context, appkey, channel)
    }

    /**
     * Initialises UMConfigure and then registers the WeChat keys through initWeChat. Only after
     * that does it switch on uncaught-exception capture, process event tracking and automatic page
     * collection.
     */
    fun init(context: Context, appkey: String, channel: String, enabled: Boolean) {
        UMConfigure.init(context, appkey, channel, 1, "")
        initWeChat(context)

        MobclickAgent.setCatchUncaughtExceptions(true)
        UMConfigure.setProcessEvent(true)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        // Hands the crash SDK a bundle holding one boolean flag, applied through updateCustomInfo
        // after the analytics setup above.
        val map = Bundle()
        map.putBoolean("mCallNativeDefaultHandler", true)
        CrashApi.getInstance().updateCustomInfo(map)
    }

    // 获取OAID
    fun getOaidStr(context: Context): Deferred<String> = GlobalScope.async {
        try {
            // Bridges the callback-style UMConfigure.getOaid into a coroutine: the callback
            // completes this deferred, and the GlobalScope coroutine suspends on await until it
            // does.
            val deferred = CompletableDeferred<String>()
            UMConfigure.getOaid(context) { id ->
                if (id == null || id.isEmpty()) {
                    // Null and empty ids both resolve to "". An exception caught below also yields
                    // "", so callers only need an isEmpty() check.
                    deferred.complete("")
                } else {
                    deferred.complete(id)
                }
            }
            deferred.await()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // 微信分享
    private fun initWeChat(context: Context) {
        // Runs from init, so these WeChat credentials and the file-provider authority are
        // registered before any WeChat share is attempted.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        PlatformConfig.setWXFileProvider("news.zhiliao.reader.fileProvider")
    }

    /**
     * 设置日志是否开启 true开启 false关闭
     */
    fun setLogEnabled(openLog: Boolean) {
        UMConfigure.setLogEnabled(openLog)
    }

    /**
     * Opens the SDK's own share board rather than SharePanel. The board holds WeChat, Moments and
     * a custom copy-link button, and the web card falls back to the launcher icon as thumbnail
     * when imageUrl is empty.
     */
    fun shareLink(activity: Activity,
                  title: String,
                  description: String,
                  url: String,
                  imageUrl: String) {
        val shareAction = ShareAction(activity)
        val web = UMWeb(url)
        web.title = title
        if (TextUtils.isEmpty(imageUrl)) {
            web.setThumb(UMImage(activity, R.drawable.ic_launcher))
        } else {
            web.setThumb(UMImage(activity, imageUrl))
        }
        web.description = description//描述
        shareAction.withMedia(web)
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
        // The custom button uses the same localized string for its text and keyword, which is what
        // lets the callback below recognise it by mShowWord.
        shareAction.addButton(
            activity.getString(R.string.share_copy_link),
            activity.getString(R.string.share_copy_link),
            "umeng_socialize_copyurl",
            "umeng_socialize_copyurl"
        )
        // Reuses the one ShareAction whose media was set above. setPlatform picks the tapped
        // target just before share().
        shareAction.setShareboardclickCallback { snsPlatform, share_media ->
            if (share_media === SHARE_MEDIA.WEIXIN) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(CustomShareListener(activity))
                    .share()
            } else if (share_media === SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(CustomShareListener(activity))
                    .share()
            } else if (snsPlatform.mShowWord == activity.getString(R.string.share_copy_link)) {
                TipsToast.showTips(activity.getString(R.string.share_copy_link_success))
                CustomShareBoardListener.copyTextToClipboard(activity, url)
            }
        }
        // Styles the board with a white background, no item background shapes and no page
        // indicator before open() shows it.
        val config = ShareBoardConfig()
        config.menuItemBackgroundShape = ShareBoardConfig.BG_SHAPE_NONE
        config.shareboardBackgroundColor = Color.WHITE
        config.indicatorVisibility = false
        shareAction.open(config)
    }

    /**
     * 释放资源
     */
    fun release(activity: Activity) {
        // Lets UMShareAPI free what it holds for this activity.
        UMShareAPI.get(activity).release()
    }

    fun showSharePanel(anchorView: View, activity: Activity, data: String?) {
        try {
            // Expects a payload like
            // {"data":{"link":"...","title":"...","shareItems":["WeChat","CopyLink"]}}. Missing
            // string fields become "" through optString. Null or malformed input, or a missing
            // data object, throws into the catch below, and then no panel opens.
            val dataObject = JSONObject(data)
                .getJSONObject("data")
            val link = dataObject.optString("link")
            val title = dataObject.optString("title")
            val desc = dataObject.optString("desc")
            val thumbnailUrl = dataObject.optString("thumbnailUrl")
            val generateImageUrl = dataObject.optString("generateImageUrl")
            val copyText = dataObject.optString("text")
            val copyLink = dataObject.optString("copyLink")
            // A missing or empty shareItems array leaves the list empty, which selects the default
            // option set in the overload below.
            val shareItems: JSONArray? = dataObject.optJSONArray("shareItems")
            val shareItemArray = mutableListOf<String>()
            shareItems?.apply {
                for (i in 0 until length()) {
                    shareItemArray.add(getString(i))
                }
            }
            showSharePanel(anchorView, activity, link, title, desc, thumbnailUrl, generateImageUrl, copyText, copyLink, shareItemArray)
        } catch (e: Exception) {
        }
    }

    /**
     * Turns the parsed fields into the list of options to show, then hands everything to the
     * public overload.
     */
    private fun showSharePanel(anchorView: View,
                               activity: Activity,
                               url: String,
                               title: String,
                               description: String,
                               imageUrl: String,
                               generateImageUrl: String,
                               copyText: String,
                               copyLink: String,
                               shareItems: List<String>) {
        val actions = mutableListOf<ShareOption>()
        // Named items keep the payload's order, and duplicates are kept. Unknown names are
        // dropped, and WeChat entries are dropped when WeChat is not installed.
        if (shareItems.size > 0) {
            shareItems.forEach {
                when (it) {
                    "WeChat" -> {
                        if (DeviceInfoUtils.isWeChatInstalled(activity)) {
                            actions.add(createShareWechatOption())
                        }
                    }
                    "WeChatMoments" -> {
                        if (DeviceInfoUtils.isWeChatInstalled(activity)) {
                            actions.add(createShareWechatMomentsOption())
                        }
                    }
                    "CopyText" -> {
                        actions.add(createShareCopyTextOption())
                    }
                    "CopyLink" -> {
                        actions.add(createShareCopyLinkOption())
                    }
                    "GenerateImage" -> {
                        actions.add(createShareGenerateImageOption())
                    }
                    else -> {}
                }
            }
        } else {
            // Default set, in order: WeChat and Moments only if WeChat is installed, then
            // GenerateImage, CopyLink and CopyText, each added only when its source field is
            // non-empty.
            if (DeviceInfoUtils.isWeChatInstalled(activity)) {
                actions.add(createShareWechatOption())
                actions.add(createShareWechatMomentsOption())
            }
            if (generateImageUrl.isNotEmpty()) {
                actions.add(createShareGenerateImageOption())
            }
            if (url.isNotEmpty()) {
                actions.add(createShareCopyLinkOption())
            }
            if (copyText.isNotEmpty()) {
                actions.add(createShareCopyTextOption())
            }
        }

        // Shows nothing when no option qualifies. For example, shareItems ["WeChat"] on a device
        // without WeChat gives an empty list and returns here.
        if (actions.size <= 0) return
        showSharePanel(anchorView, activity, actions, url, title, description, imageUrl, generateImageUrl, copyText, copyLink)
    }

    fun showSharePanel(anchorView: View, activity: Activity,
                       shareOptions: List<ShareOption>,
                        url: String,
                       title: String,
                       description: String,
                       imageUrl: String,
                       generateImageUrl: String,
                       copyText: String,
                       copyLink: String) {
        // Each call builds a fresh SharePanel and keeps it in sharePanel. The callback compares
        // option.id as an exact string, so ids must match those set in the create helpers below.
        sharePanel = SharePanel(activity)
        // CopyLink copies copyLink when it is set and falls back to url when it is empty. Every
        // other branch uses the value passed to this call, captured when the panel is shown.
        sharePanel?.show(anchorView, shareOptions) { option ->
            when(option.id) {
                "WeChat" -> shareToWeChat(activity, url, title, description, imageUrl)
                "WeChatMoments" -> shareToMoments(activity, url, title, description, imageUrl)
                "CopyText" -> copyText(activity, copyText)
                "CopyLink" -> copyLink(activity, copyLink.ifEmpty { url })
                "GenerateImage" -> generateImage(activity, generateImageUrl)
                "save_image" -> saveImage(activity, imageUrl)
                else -> {}
            }
        }
    }

    /**
     * Each factory pairs an id that the click handler matches with an icon and the label shown on
     * the panel.
     */
    private fun createShareWechatOption(): ShareOption = ShareOption("WeChat", R.drawable.icon_share_wechat, "微信好友")
    private fun createShareWechatMomentsOption(): ShareOption = ShareOption("WeChatMoments", R.drawable.icon_share_wechat_circle, "朋友圈")
    private fun createShareGenerateImageOption(): ShareOption = ShareOption("GenerateImage", R.drawable.icon_share_downloadimage, "生成图片")
    private fun createShareCopyTextOption(): ShareOption = ShareOption("CopyText", R.drawable.icon_share_copytext, "复制文本")
    private fun createShareCopyLinkOption(): ShareOption = ShareOption("CopyLink", R.drawable.icon_share_copylink, "复制链接")

    fun shareToWeChat(activity: Activity,
                      url: String,
                      title: String,
                      description: String,
                      imageUrl: String) {
        // An empty title with an image URL sends a bare image, quality-compressed and with a
        // thumbnail from the same URL. Anything else sends a web card. For example, title "" with
        // an image gives an image share, while title "A" with imageUrl "" gives a card with the
        // launcher thumbnail.
        if (title.isEmpty() && imageUrl.isNotEmpty()) {
            val image = UMImage(activity, imageUrl)
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.setThumb(UMImage(activity, imageUrl))
            ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .setCallback(CustomShareListener(activity))
                .share()
        } else {
            val web = UMWeb(url)
            web.title = title
            if (TextUtils.isEmpty(imageUrl)) {
                web.setThumb(UMImage(activity, R.drawable.ic_launcher))
            } else {
                web.setThumb(UMImage(activity, imageUrl))
            }
            web.description = description
            ShareAction(activity)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(CustomShareListener(activity))
                .share()    }
    }

    fun shareToMoments(activity: Activity, url: String, title: String, description: String, imageUrl: String) {
        // The image-only branch also needs an empty description. So a payload with an image and a
        // description but no title reaches Moments as a web card, while shareToWeChat sends it as
        // a bare image.
        if (title.isEmpty() && description.isEmpty() && imageUrl.isNotEmpty()) {
            val image = UMImage(activity, imageUrl)
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.setThumb(UMImage(activity, imageUrl))
            ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .setCallback(CustomShareListener(activity))
                .share()
        } else {
            val web = UMWeb(url)
            web.title = title
            if (TextUtils.isEmpty(imageUrl)) {
                web.setThumb(UMImage(activity, R.drawable.ic_launcher))
            } else {
                web.setThumb(UMImage(activity, imageUrl))
            }
            web.description = description
            ShareAction(activity)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(CustomShareListener(activity))
                .share()
        }
    }

    fun generateImage(activity: Activity, imageUrl: String) {
        // Navigates through ARouter to the article detail route, passing imageUrl as the url
        // extra, a fixed title, and hide_title set to false.
        ARouter.getInstance()
            .build("/main/article/ArticleDetailActivity")
            .withString("url", imageUrl)
            .withString("title", "生成分享图")
            .withBoolean("hide_title", false)
            .navigation()
    }

    fun saveImage(activity: Activity, imageUrl: String) {
        // Requests storage write permission first. If it is denied, onDenied is empty and nothing
        // happens.
        XXPermissions.with(activity)
            // 申请单个权限
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object: OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // The download and save run on the IO dispatcher. Each tip is posted back
                    // through MainScope so that the toast is shown on the main thread.
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            val imageDownloader = ImageDownloader(activity)
                            // Uses the current millisecond time as the saved file's name.
                            val saveName = System.currentTimeMillis().toString()
                            // 下载并保存图片
                            val result = imageDownloader.downloadAndSaveImage(imageUrl, saveName)
                            // A successful result shows the saved tip, and a result carrying an
                            // exception shows the failure tip. For a Result, only one of the two
                            // can apply.
                            if (result.isSuccess) {
                                MainScope().launch {
                                    TipsToast.showTips("图片已保存到相册")
                                }
                            }
                            result.exceptionOrNull()?.let { exception ->
                                MainScope().launch {
                                    TipsToast.showTips("保存图片失败")
                                }
                            }
                        }catch (e :Exception) {
                            // Exceptions thrown outside the returned result, such as from the
                            // ImageDownloader constructor, are only printed, and no tip appears.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                }
            })
    }

    fun saveImage(activity: Activity, bitmap: Bitmap) {
        // Same permission and IO flow as the URL overload, but it writes an in-memory bitmap. Only
        // a non-null uri from saveImageToGallery produces a tip; a null return shows nothing.
        XXPermissions.with(activity)
            // 申请单个权限
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object: OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            val imageDownloader = ImageDownloader(activity)
                            val saveName = System.currentTimeMillis().toString()
                            // 保存图片到相册
                            val result = imageDownloader.saveImageToGallery(bitmap, saveName)
                            result?.let { uri ->
                                MainScope().launch {
                                    TipsToast.showTips("图片已保存到相册")
                                }
                            }
                        }catch (e :Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                }
            })
    }

    fun copyLink(activity: Activity, link: String) {
        // Puts link on the system clipboard as plain text under a fixed label, then shows a
        // success tip. copyText below follows the same steps for arbitrary content.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("label", link)
        clipboard.setPrimaryClip(clip)
        TipsToast.showSuccessTips("复制成功")
    }

    fun copyText(activity: Activity, content: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("label", content)
        clipboard.setPrimaryClip(clip)
        TipsToast.showSuccessTips("复制成功")
    }
}
