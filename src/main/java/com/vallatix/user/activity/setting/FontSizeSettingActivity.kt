/*
 * Lets the user pick one of three font scales on a slider, previews the choice on sample text, and
 * saves it when the title bar's right text is tapped. initView reads the stored scale, draws the
 * preview and positions the slider before the listeners are attached, so this first pass leaves
 * the save control disabled. Saving stores the scale, hands it to FontScaleManager, recreates the
 * other open activities and closes this screen.
 */
package com.vallatix.user.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.ActivityManager
import com.vallatix.framework.manager.FontScaleManager
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.user.R
import com.vallatix.user.databinding.ActivityFontsizeSettingBinding
import com.vallatix.user.viewmodel.SettingViewModel

@Route(path = "/user/activity/FontSizeSettingActivity")
class FontSizeSettingActivity :
    BaseMvvmActivity<ActivityFontsizeSettingBinding, SettingViewModel>() {

    private var scale = 1.0F
    private val defaultFontSize = 14.0F
    /**
     * Slider positions map to these scales by index, so position 2 gives 1.3.
     */
    private val fontSizeScaleList: List<Float> = listOf(1f, 1.1f, 1.3f)
    var defaultFontScale:Float=1f

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setMiddleText(getStringFromResource(R.string.user_fontsize_setting_title))
        mBinding.titleBar.setRightText(getStringFromResource(R.string.user_fontsize_setting_right_title))
        mBinding.titleBar.rightTextView.setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.titlebar_righttext_selector_color
            )
        )
        // Reads the saved scale under the same key that the save handler writes, falling back to
        // 1.
        defaultFontScale = SPStorageUtil.getInstance().getFloatValueBySP("font_size_scale", defaultFontScale)
        applyFontSize(defaultFontScale,false)
        // indexOf compares exact Float values, so a stored scale that matches none of the three
        // entries yields -1.
        mBinding.fontSizeSeekbar.setPosition(fontSizeScaleList.indexOf(defaultFontScale))
        inializeListener()
    }

    private fun inializeListener() {
        // The save control is enabled only while the chosen scale differs from the saved one, so
        // scale always comes from a slider move before it can be saved.
        mBinding.fontSizeSeekbar.onPositionChangeListener = {
            scale = fontSizeScaleList[it]
            applyFontSize(scale,scale!=defaultFontScale)
        }
        mBinding.titleBar.rightTextView.setOnClickListener {
            SPStorageUtil.getInstance().putFloatValueBySP("font_size_scale",scale)
            FontScaleManager.setAppFontScale(scale)
            // Recreate every other open activity so the new font scale takes effect
            ActivityManager.getAllActivity().reversed().forEach {
                if(it.javaClass.name!=FontSizeSettingActivity::class.java.name)
                    it.recreate()
            }
            VallaTixAppHelper.setNeedUiModeChangeMainTab(true)
            this.finish()
        }
    }

    private fun applyFontSize(scale: Float,isNotify:Boolean=true) {
        // Sizes are in dp from a base of 14, so a scale of 1.3 gives 18.2 dp.
        mBinding.previewText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultFontSize * scale)
        mBinding.titleBar.rightTextView.isEnabled=isNotify
    }
}
