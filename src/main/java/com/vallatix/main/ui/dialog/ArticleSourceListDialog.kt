/*
 * Shows a bottom sheet listing the SearchSource items an article cites and lets the user shield or
 * unshield a source from each row's "more" button. onCreate builds the list and wires the adapter
 * callbacks. Row taps go back to the caller through onClick. The "more" tap opens a popup that
 * calls InfoSourceManager. Its callback updates the shielded flag on every matching item,
 * refreshes the list and sends a local broadcast, so other screens can react to the change.
 */
package com.vallatix.main.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallatix.common.model.SearchSource
import com.vallatix.framework.ext.click
import com.vallatix.main.R
import com.vallatix.main.adapter.ArticleSourceListAdapter
import com.vallatix.main.databinding.BottomInfosourceListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * canEdit is handed to the adapter. topicId scopes both the shield calls and the broadcast.
 * onClick receives the item, its position and a TYPE_ action code.
 */
class ArticleSourceListDialog(
    context: Context,
    private val canEdit: Boolean,
    val topicId: String,
    list: List<SearchSource>,
    val onClick: ((SearchSource, Int, Int) -> Unit)
) : BottomSheetDialog(context, R.style.bottom_dialog) {

    /**
     * Action codes passed as the third argument of onClick; tapping a row passes TYPE_JUMP_DETAIL.
     */
    companion object {
        const val TYPE_JUMP_DETAIL = 1
        const val TYPE_SUBSCRIBE   = 2
        const val TYPE_SUBSCRIBE_CANCEL   = 3
    }

    /**
     * Null until onCreate inflates the layout, hence the safe calls throughout.
     */
    var mBinding: BottomInfosourceListBinding? = null
    var mDataList : List<SearchSource> = list
    internal val adapter: ArticleSourceListAdapter by lazy { ArticleSourceListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = BottomInfosourceListBinding.inflate(layoutInflater)
        mBinding?.root?.let {
            setContentView(it)
        }

        // The count is set once at creation and does not follow later changes to mDataList.
        mBinding?.tvTitle?.text = "引用文章 ${mDataList.size}"

        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = adapter
        adapter.canEdit = canEdit

        adapter.setData(mDataList)
        // Items for which getItem returns null are ignored, so onClick never gets a null item.
        adapter.setOnItemClickListener { view, i ->
            adapter.getItem(i)?.let { item->
                onClick.invoke(item, i, TYPE_JUMP_DETAIL)
            }
        }
        adapter.onMoreClickListener = { view, i, item ->
            showShieldPopupWindow(view, i, item)
        }

        mBinding?.ivClose?.click {
            dismiss()
        }
    }

    private fun showShieldPopupWindow(anchorView: View, position: Int, item: SearchSource) {
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_shield_options, null)
        val shieldButton = popupView.findViewById<TextView>(R.id.tv_shield_option)

        // Captured when the popup opens and used only for the label and the vertical offset; the
        // click handler rereads item.shielded instead.
        val isShielded = item.shielded
        shieldButton.text = if (isShielded) "取消屏蔽" else "屏蔽该信源"

        val popupWindow = PopupWindow(popupView, 
            ViewGroup.LayoutParams.WRAP_CONTENT, 
            ViewGroup.LayoutParams.WRAP_CONTENT, 
            true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = 10f
        }

        shieldButton.setOnClickListener {
            // Every list entry with the same sourceId and sourceRoot is updated, not only the
            // tapped one, so duplicate sources stay consistent; several rows may change, hence the
            // full notifyDataSetChanged.
            if (!item.shielded) {
                InfoSourceManager.shieldInfoSource(item.safeSourceId, item.safeSourceRoot, topicId) {
                    mDataList.filter { it.safeSourceId == item.safeSourceId && it.safeSourceRoot == item.safeSourceRoot }.forEach {
                        it.shielded = true 
                    }
                    adapter.notifyDataSetChanged()
                    // 广播屏蔽状态变化
                    context.let { ctx ->
                        val intent = Intent("action_article_source_shield_changed").apply {
                            putExtra("topicId", topicId)
                            putExtra("sourceId", item.safeSourceId)
                            putExtra("sourceRoot", item.safeSourceRoot)
                            putExtra("isShielded", true)
                        }
                        // Receivers registered for this action get topicId, sourceId, sourceRoot
                        // and the new isShielded value.
                        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent)
                    }
                    // The popup closes only from inside the manager callback, so it stays open
                    // until that callback runs.
                    popupWindow.dismiss()
                }
            } else {
                InfoSourceManager.unshieldInfoSource(item.safeSourceId, item.safeSourceRoot, topicId) {
                    mDataList.filter { it.safeSourceId == item.safeSourceId && it.safeSourceRoot == item.safeSourceRoot }.forEach {
                        it.shielded = false 
                    }
                    adapter.notifyDataSetChanged()
                    // 广播屏蔽状态变化
                    context.let { ctx ->
                        val intent = Intent("action_article_source_shield_changed").apply {
                            putExtra("topicId", topicId)
                            putExtra("sourceId", item.safeSourceId)
                            putExtra("sourceRoot", item.safeSourceRoot)
                            putExtra("isShielded", false)
                        }
                        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent)
                    }
                    popupWindow.dismiss()
                }
            }
            
            // 添加神策埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Measuring with UNSPECIFIED specs gives measuredWidth before the popup is shown, which
        // the offset below needs.
        popupView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                         View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED))
        
        // 计算弹窗位置，让弹窗右边与锚点视图右对齐
        val popupWidth = popupView.measuredWidth
        // With an anchor 40 px wide and a popup 120 px wide, xOffset is -80, so the popup extends
        // leftward from the anchor and their right edges line up.
        val xOffset = anchorView.width - popupWidth
        val yOffset = if (isShielded) 8 else 0  // 已屏蔽项向下偏移8像素

        popupWindow.showAsDropDown(anchorView, xOffset, yOffset)
    }

    /**
     * Window attributes are set before super.show so the sheet spans the full width with no decor
     * padding.
     */
    override fun show() {
        context.setTheme(R.style.bottom_dialog)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = params
        super.show()
    }

    /**
     * Lets the owner redraw a single row after changing its item from outside the dialog.
     */
    fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }
}
