/*
 * Shows a two-option sort menu as a PopupWindow below an anchor view, highlighting one option and
 * reporting a tap through onSortSelected before closing. show() inflates a fresh layout on each
 * call, wires both rows, builds the window and positions it near the screen's right edge. The
 * dismiss listener clears popupWindow so that isShowing() reports false afterwards. The sort type
 * given at construction only sets the initial highlight and is not changed by taps.
 */
package com.vallatix.main.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.vallatix.common.model.RecommendSortType
import com.vallatix.framework.ext.click
import com.vallatix.main.R

/**
 * 排序选项弹窗
 * 使用 PopupWindow 实现，支持菜单项选中状态显示
 */
class SortDialog(
    context: Context,
    private val currentSortType: RecommendSortType = RecommendSortType.Recommend,
    private val onSortSelected: (RecommendSortType) -> Unit
) {
    /**
     * This is non-null only between show() and dismissal. The row click handlers read it when they
     * run, so they can close the window that show() assigns after registering them.
     */
    private var popupWindow: PopupWindow? = null
    private val inflater = LayoutInflater.from(context)
    
    /**
     * 显示弹窗
     */
    fun show(anchorView: View) {
        // 创建弹窗视图
        val popupView = inflater.inflate(R.layout.popup_sort_options, null)
        
        // 初始化视图
        val sortSmartLayout = popupView.findViewById<View>(R.id.sort_smart_layout)
        val sortTimeLayout = popupView.findViewById<View>(R.id.sort_time_layout)
        val sortSmartText = popupView.findViewById<AppCompatTextView>(R.id.sort_smart_text)
        val sortTimeText = popupView.findViewById<AppCompatTextView>(R.id.sort_time_text)
        val sortSmartCheck = popupView.findViewById<AppCompatImageView>(R.id.sort_smart_check)
        val sortTimeCheck = popupView.findViewById<AppCompatImageView>(R.id.sort_time_check)
        
        // 设置初始选中状态
        updateSortSelection(currentSortType, sortSmartText, sortTimeText, sortSmartCheck, sortTimeCheck)
        
        // 智能排序点击事件
        sortSmartLayout.click {
            updateSortSelection(RecommendSortType.Recommend, sortSmartText, sortTimeText, sortSmartCheck, sortTimeCheck)
            onSortSelected(RecommendSortType.Recommend)
            popupWindow?.dismiss()
        }
        
        // 时间排序点击事件
        sortTimeLayout.click {
            updateSortSelection(RecommendSortType.PubTime, sortSmartText, sortTimeText, sortSmartCheck, sortTimeCheck)
            onSortSelected(RecommendSortType.PubTime)
            popupWindow?.dismiss()
        }
        
        // 创建 PopupWindow
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // 设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = 10f
            isOutsideTouchable = true
            isFocusable = true
            // Clearing the field here keeps isShowing() and dismiss() consistent when the window
            // closes through an outside touch or a row click.
            setOnDismissListener {
                popupWindow = null
            }
        }
        
        // 测量视图以获取尺寸
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        
        // 获取弹窗的精确宽度
        val popupWidth = popupView.measuredWidth
        
        // 获取屏幕宽度和锚点视图的位置
        val screenWidth = anchorView.context.resources.displayMetrics.widthPixels
        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)
        val anchorRight = anchorLocation[0] + anchorView.width
        
        // 计算弹窗的 x 坐标
        // 目标位置：弹窗右边缘距离屏幕右边缘大约 16dp
        val marginFromEdge = (16 * anchorView.context.resources.displayMetrics.density).toInt()
        // showAsDropDown measures its x offset from the anchor's left edge, so the anchor's screen
        // x is subtracted to turn the target screen position into an offset. For example, screen
        // 1080, margin 48 (density 3), popup 300 and anchor x 600 give 1080-48-300-600 = 132.
        // popupWidth comes from the UNSPECIFIED measure above because the window has not laid the
        // view out yet.
        val xOffset = screenWidth - marginFromEdge - popupWidth - anchorLocation[0]
        
        // 向下移动 8dp
        val yOffset = (8 * anchorView.context.resources.displayMetrics.density).toInt()
        
        // The y offset places the popup 8dp below the anchor's bottom edge, because the drop-down
        // is positioned from the anchor's bottom-left corner.
        popupWindow?.showAsDropDown(anchorView, xOffset, yOffset)
    }
    
    /**
     * 更新排序选项选中状态
     */
    private fun updateSortSelection(
        sortType: RecommendSortType,
        sortSmartText: AppCompatTextView,
        sortTimeText: AppCompatTextView,
        sortSmartCheck: AppCompatImageView,
        sortTimeCheck: AppCompatImageView
    ) {
        // Only Recommend and PubTime change the views; any other type leaves both rows as
        // inflated. All color lookups use sortSmartText's context.
        when (sortType) {
            RecommendSortType.Recommend -> {
                // 智能排序选中
                sortSmartText.setTextColor(ContextCompat.getColor(sortSmartText.context, com.vallatix.common.R.color.success_color_6))
                sortSmartCheck.visibility = View.VISIBLE
                // 时间排序未选中
                sortTimeText.setTextColor(ContextCompat.getColor(sortSmartText.context, com.vallatix.common.R.color.text_first))
                sortTimeCheck.visibility = View.GONE
            }
            RecommendSortType.PubTime -> {
                // 时间排序选中
                sortTimeText.setTextColor(ContextCompat.getColor(sortSmartText.context, com.vallatix.common.R.color.success_color_6))
                sortTimeCheck.visibility = View.VISIBLE
                // 智能排序未选中
                sortSmartText.setTextColor(ContextCompat.getColor(sortSmartText.context, com.vallatix.common.R.color.text_first))
                sortSmartCheck.visibility = View.GONE
            }
            else -> {
            }
        }
    }
    
    /**
     * 关闭弹窗
     */
    fun dismiss() {
        // Assigning null after dismiss also covers a call made when no window was ever shown.
        popupWindow?.dismiss()
        popupWindow = null
    }
    
    /**
     * 是否正在显示
     */
    fun isShowing(): Boolean {
        // Returns false before the first show() and after any dismissal, because the field is null
        // then.
        return popupWindow?.isShowing == true
    }
}
