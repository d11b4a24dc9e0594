/*
 * Sends an onboarding step report without waiting for it. The map holds a fixed report type and
 * the step as a string. safeApiCall then runs homeRepository.reportStatus, and its first callback
 * ignores both arguments.
 */
package com.vallatix.main.viewmodel

import com.vallatix.main.repository.HomeRepository
import com.vallatix.network.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 向导（新手教程）页viewModel
 */
class OnboardingViewModel :BaseViewModel() {

    val homeRepository: HomeRepository by lazy {
        HomeRepository()
    }

    /**
     * 上报状态接口
     */
    fun reportGuideStatus(reportType:Int) {
        val postParam = mutableMapOf<String, Any>()
        //新手指引上报类型
        postParam["report_type"] = 16000
        //上报的指引步骤
        postParam["value"] = reportType.toString()
        // Because this runs in GlobalScope on the IO dispatcher, clearing this ViewModel does not
        // cancel the request.
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall({ _, _ -> },
                {
                    homeRepository.reportStatus(postParam)
                })
        }
    }
}
