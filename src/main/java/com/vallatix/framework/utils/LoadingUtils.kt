/*
 * Manages one reusable centered loading dialog per context: showLoading creates the dialog lazily,
 * hides any visible instance, then sets title and cancelability and shows it. When the context is
 * an Activity, the helper registers itself as a lifecycle observer, so on destroy the dialog is
 * dismissed and the observer is removed.
 */
package com.vallatix.framework.utils

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallatix.framework.R
import com.vallatix.framework.loading.CenterLoadingView
import com.vallatix.framework.log.LogUtil

class LoadingUtils(private val mContext: Context) : DefaultLifecycleObserver {
    private var loadView: CenterLoadingView? = null

    init {
        if (mContext is Activity) {
            (mContext as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    /**
     * 显示加载动画
     */
    fun showLoading(txt: String?, canCancel: Boolean = false) {
        // 检查 Activity 是否正在结束
        if (mContext is Activity && mContext.isFinishing) {
            // While the activity is finishing, nothing is created or shown.
            return
        }

        try {
            // 仅当成员变量为空时才创建新实例
            if (loadView == null) {
                loadView = CenterLoadingView(mContext, R.style.dialog)
            }

            // 显示前先隐藏
            dismissLoading()

            loadView?.apply {
                setTitle(txt)
                setCancelable(canCancel)
                show()
            }
        } catch (e: Exception) {
            // 显示失败时记录日志
            LogUtil.e("LoadingUtils", "Error showing loading dialog: ${e.message}")
        }
    }

    /**
     * 隐藏加载动画
     */
    fun dismissLoading() {
        // Dismisses only a dialog that is showing, so the call does nothing when no dialog exists
        // or it is already hidden.
        loadView?.takeIf { it.isShowing }?.apply {
            dismiss()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismissLoading()
        owner.lifecycle.removeObserver(this)
    }
}
