/*
 * Plays the bundled onboarding video on a loop and logs that the welcome page was shown. Tapping
 * the start button stores a per-user flag marking the guide as shown, reports status 1 through the
 * view model, then opens the beginner guide article in a fresh task and logs the click.
 */
package com.vallatix.main.ui.onboard

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.main.R
import com.vallatix.main.databinding.ActivityOnboardingBinding
import com.vallatix.main.viewmodel.OnboardingViewModel
import com.vallatix.network.constant.BASE_H5_URL

@Route(path = "/main/activity/onboarding")
class OnboardingActivity : BaseMvvmActivity<ActivityOnboardingBinding, OnboardingViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        // An android.resource URI built from the package name and the raw resource id lets the
        // video view play the packaged file.
        val videoPath = "android.resource://${packageName}/${R.raw.onboarding}"
        val uri = Uri.parse(videoPath)
        mBinding.videoView.setVideoURI(uri)
        mBinding.videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
            mediaPlayer.start()
        }
        mBinding.btnBegin.setOnClickListener {
            // The flag is stored before navigating away.
            markGuidePageAsShown()
            val url = BASE_H5_URL + "/guide/beginner"
            // The new-task and clear-task flags leave the article page as the only screen, so back
            // does not return here.
            ARouter.getInstance()
                .build("/main/article/ArticleDetailActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withString("url", url)
                .navigation(this@OnboardingActivity)
            EventTrack.getInstance().track("Guide_Welcome_Start_Click")
        }
        EventTrack.getInstance().track("Guide_Welcome_Page_Show")
    }

    override fun initData() {
    }

    private fun markGuidePageAsShown() {
        val sharedPreferencesStorage = SPStorageUtil.getInstance()
        val userInfo = UserServiceProvider.getUserInfo()
        // The key is the user id followed by a fixed suffix; with no user info the template writes
        // "null" in place of the id.
        sharedPreferencesStorage.putStringValueBySP(
            "${userInfo?.uid}hasShownOnBoardPage",
            "GuideHasShown"
        )
        mViewModel.reportGuideStatus(1)
    }
}
