package com.vallatix.share

import android.app.Activity

import com.vallatix.framework.toast.TipsToast
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.lang.ref.WeakReference

/**
 * Tells the user how a share ended. The activity is held weakly, so a share that ends after the
 * screen has gone shows nothing.
 */
class CustomShareListener(activity: Activity) : UMShareListener {

    private val mActivity = WeakReference(activity)

    override fun onStart(platform: SHARE_MEDIA) {
    }

    override fun onResult(platform: SHARE_MEDIA) {
        if (mActivity.get() != null) {
            TipsToast.showSuccessTips("分享成功")
        }
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
        if (mActivity.get() != null) {
            TipsToast.showFailedTips("分享失败")
        }
        t?.printStackTrace()
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        if (mActivity.get() != null) {
            TipsToast.showTips("分享取消")
        }
    }
}
