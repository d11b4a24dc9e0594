/*
 * Lets the user pick the system, light or dark theme and keeps the choice under the "theme_mode"
 * preference. On start the saved value selects one of three radio buttons, and a click on each row
 * applies its mode, saves it and recreates this screen. When the user leaves, the night bits of
 * the current configuration are compared with the mode stored in VallaTixAppHelper. If they
 * differ, the new bits are recorded and every other open activity is recreated so it redraws in
 * the new theme.
 */
package com.vallatix.user.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatDelegate
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.ActivityManager
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.user.R
import com.vallatix.user.databinding.ActivityThemeSettingBinding
import com.vallatix.user.viewmodel.SettingViewModel

/**
 * 类功能说明：
 * 主题设置
 */
@Route(path = "/user/activity/ThemeSettingActivity")
class ThemeSettingActivity : BaseMvvmActivity<ActivityThemeSettingBinding, SettingViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setMiddleText(getStringFromResource(R.string.user_theme_setting_title))
        mBinding.titleBar.leftIconView.click {
            onBackPressed()
        }
        inializeView()
    }

    private fun inializeView() {
        // With nothing saved the default -1 is returned, which marks the system option; any value
        // other than the three listed leaves all radios unselected.
        when (getSavedThemeMode()) {
            -1 -> mBinding.radioSystem.isSelected = true
            AppCompatDelegate.MODE_NIGHT_NO -> mBinding.radioLight.isSelected = true
            AppCompatDelegate.MODE_NIGHT_YES -> mBinding.radioDark.isSelected = true
        }
        setupThemeSwitch()
    }

    /**
     * 设置主题切换
     * */
    private fun setupThemeSwitch() {
        listOf(
            Triple(mBinding.themeSystem, mBinding.radioSystem, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
            Triple(mBinding.themeLight, mBinding.radioLight, AppCompatDelegate.MODE_NIGHT_NO),
            Triple(mBinding.themeDark, mBinding.radioDark, AppCompatDelegate.MODE_NIGHT_YES),
        ).forEach { (layout, radio, mode) ->
            layout.click {
                // Tapping the row that is already selected does nothing, so the screen is not
                // recreated needlessly.
                if (!radio.isSelected) {
                    setThemeMode(radio, mode)
                }
            }
        }
    }

    /**
     * 设置主题模式
     * */
    fun setThemeMode(targetRadio: Button, mode: Int) {
        // Selection is exclusive: only the target radio stays selected and the other two are
        // cleared.
        listOf(mBinding.radioSystem, mBinding.radioLight, mBinding.radioDark)
            .forEach { it.isSelected = it == targetRadio }
        AppCompatDelegate.setDefaultNightMode(mode)
        //保存模式
        SPStorageUtil.getInstance().putIntValueBySP("theme_mode", mode)
        // Recreating applies the new night mode to this screen at once; the other activities are
        // recreated later, in onBackPressed.
        recreate()
    }

    /**
     * 获取保存的模式
     * */
    private fun getSavedThemeMode(): Int {
        return SPStorageUtil.getInstance().getIntValueBySP("theme_mode", -1)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Only the night bits of uiMode are kept, so other configuration flags don't count as a
        // theme change.
        val nowMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (VallaTixAppHelper.getCurrentUIMode() != nowMode) { // 判断uiMode是否变化
            VallaTixAppHelper.setCurrentUIMode(nowMode)
            VallaTixAppHelper.setNeedUiModeChangeMainTab(true)
            // Walks the activity list from its end and skips this activity by class name, since it
            // is already finishing.
            for (activity in ActivityManager.getAllActivity().reversed()) {
                if (activity.javaClass.getName() != ThemeSettingActivity::class.java.name) {
                    activity.recreate()
                }
            }
        }
    }
}
