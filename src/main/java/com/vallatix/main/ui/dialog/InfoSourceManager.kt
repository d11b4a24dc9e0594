/*
 * Sends shield and unshield requests for an info source through a single lazily built
 * HomeRepository, running each request on an IO coroutine in GlobalScope, which is not tied to any
 * screen's lifecycle. Both methods build the same three-key body, pass the repository call to
 * safeApiCall, and switch to the main thread for toasts and the caller's callback.
 */
package com.vallatix.main.ui.dialog

import com.vallatix.framework.toast.TipsToast
import com.vallatix.main.repository.HomeRepository
import com.vallatix.network.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 信源屏蔽管理类
 * 封装屏蔽/取消屏蔽信源的核心逻辑
 */
object InfoSourceManager: BaseViewModel() {
    /**
     * Created on first use and then shared by both methods.
     */
    private val homeRepository by lazy {
        HomeRepository()
    }

    /**
     * 屏蔽信源
     * @param infoSourceId 信源ID
     * @param infoSourceRoot 信源根
     * @param topicId 主题ID
     * @param onSuccess 成功回调
     */
    fun shieldInfoSource(
        infoSourceId: String,
        infoSourceRoot: String,
        topicId: String,
        onSuccess: () -> Unit
    ) {
        // The insertion order of the three keys is kept.
        val bodyMap = LinkedHashMap<String, Any>()
        bodyMap["info_source_id"] = infoSourceId
        bodyMap["info_source_root"] = infoSourceRoot
        bodyMap["topic_id"] = topicId

        // The call returns at once. The callback fires later, possibly after the caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall(
                errorBlock = { _, _ ->
                    launch(Dispatchers.Main) {
                        // The error details are ignored, and the user sees only this fixed
                        // message.
                        TipsToast.showTips("屏蔽信源失败，请稍后重试")
                    }
                },
                responseBlock = {
                    homeRepository.shieldInfoSource(bodyMap)
                    launch(Dispatchers.Main) {
                        TipsToast.showTips("屏蔽成功，未来将不再搜索该信源的内容")
                        // Runs on the main thread after the success toast.
                        onSuccess()
                    }
                }
            )
        }
    }

    /**
     * 取消屏蔽信源
     * @param infoSourceId 信源ID
     * @param infoSourceRoot 信源根
     * @param topicId 主题ID
     * @param onSuccess 成功回调
     */
    fun unshieldInfoSource(
        infoSourceId: String,
        infoSourceRoot: String,
        topicId: String,
        onSuccess: () -> Unit
    ) {
        val bodyMap = LinkedHashMap<String, Any>()
        bodyMap["info_source_id"] = infoSourceId
        bodyMap["info_source_root"] = infoSourceRoot
        bodyMap["topic_id"] = topicId

        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall(
                errorBlock = { _, _ ->
                    launch(Dispatchers.Main) {
                        TipsToast.showTips("屏蔽取消失败，请稍后重试")
                    }
                },
                responseBlock = {
                    homeRepository.unshieldInfoSource(bodyMap)
                    launch(Dispatchers.Main) {
                        // Unshielding shows no success toast and only runs the callback.
                        onSuccess()
                    }
                }
            )
        }
    }
}
