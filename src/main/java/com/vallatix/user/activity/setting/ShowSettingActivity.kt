/*
 * Shows the display settings: rows that open the theme and font-size routes, a translate switch
 * kept in step with SettingViewModel, and a label for the current theme. All observers are
 * registered before getUserSetting is called, so the fetched settings and the loading state reach
 * the views. The theme label is refreshed in onResume, so coming back from the theme screen shows
 * the newly stored mode.
 */
package com.vallatix.user.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.user.R
import com.vallatix.user.databinding.ActivityShowSettingBinding
import com.vallatix.user.viewmodel.SettingViewModel

@Route(path = "/user/activity/ShowSettingActivity")
class ShowSettingActivity :
    BaseMvvmActivity<ActivityShowSettingBinding, SettingViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setMiddleText(getStringFromResource(R.string.user_show_setting))
        inializeView()
    }

    private fun inializeView() {
        mBinding.apply {
            themeGroup.click {
                ARouter.getInstance().build("/user/activity/ThemeSettingActivity").navigation()
            }
            fontsizeSetting.click {
                ARouter.getInstance().build("/user/activity/FontSizeSettingActivity").navigation()
            }
            // Shows or hides the loading indicator according to the view model's loading flag.
            mViewModel._uiState.observe(this@ShowSettingActivity) {
                if (it.isLoading)
                    showLoading()
                else
                    dismissLoading()
            }

            mViewModel.userSettingReuslt.observe(this@ShowSettingActivity){
                it?.apply {
                    // The switch is set before its listener is attached, so loading the stored
                    // value sends no update request, and each new result attaches the listener
                    // again.
                    translateSwitch.isChecked =  this.is_translated
                    translateSwitch.setOnCheckedChangeListener { _, isChecked ->
                        mViewModel.updateTranslateSetting(mutableMapOf("is_translated" to isChecked))
                    }
                }
            }

            mViewModel.updateTranslateSettingReuslt.observe(this@ShowSettingActivity){
                // After a successful update, the current switch state is broadcast locally under
                // action_modify_translate_setting with the is_translated extra, and a failed
                // update shows nothing here.
                if(it){
                    TipsToast.showSuccessTips(getStringFromResource(R.string.user_setting_update_success))
                    LocalBroadcastManager.getInstance(this@ShowSettingActivity)
                        .sendBroadcast(Intent("action_modify_translate_setting").putExtra("is_translated",translateSwitch.isChecked))
                }
            }
            mViewModel.getUserSetting()
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored mode defaults to following the system, and any value other than the three
        // listed leaves the label text unchanged.
        when (SPStorageUtil.getInstance().getIntValueBySP("theme_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> mBinding.themeTypeText.text=getStringFromResource(R.string.user_theme_setting_system)
            AppCompatDelegate.MODE_NIGHT_YES -> mBinding.themeTypeText.text=getStringFromResource(R.string.user_theme_setting_dark)
            AppCompatDelegate.MODE_NIGHT_NO -> mBinding.themeTypeText.text=getStringFromResource(R.string.user_theme_setting_light)
        }
    }
}
