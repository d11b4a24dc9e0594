/*
 * Supplies one header row for a RecyclerView, made of a horizontal topic list driven by the given
 * topicAdapter and an optional sort label that opens SortDialog. The chosen sort type is held in
 * currentSortType; the dialog callback updates it, re-renders the label and then notifies
 * onSortTypeChanged. Each bind re-reads the field, so a recycled header shows the latest choice.
 */
package com.vallatix.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallatix.common.model.RecommendSortType
import com.vallatix.framework.ext.click
import com.vallatix.main.databinding.LayoutTrackHeaderBinding
import com.vallatix.main.dialog.SortDialog
import com.vallatix.main.widget.HorizontalDisallowParentTouchListener

class TrackHeaderAdapter(
    private val topicAdapter: TopicCommonAdapter,
    private val showSortView: Boolean = false,
    private var currentSortType: RecommendSortType = RecommendSortType.Recommend,
    private val onSortTypeChanged: ((RecommendSortType) -> Unit)? = null
) : RecyclerView.Adapter<TrackHeaderAdapter.HeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = LayoutTrackHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.rvTopics.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        binding.rvTopics.adapter = topicAdapter
        // Each created holder gets its own touch listener, with 2.5f as its tuning argument, and
        // the same topicAdapter instance.
        binding.rvTopics.addOnItemTouchListener(HorizontalDisallowParentTouchListener(binding.rvTopics.context, 2.5f))


        // 控制排序选项的可见性
        binding.sortView.visibility = if (showSortView) android.view.View.VISIBLE else android.view.View.GONE
        
        // 设置初始文案
        updateSortText(binding)
        
        // 设置排序选项点击事件
        binding.sortView.click {
            // A new SortDialog is built on each tap so it opens with the current sort type rather
            // than the one at holder creation.
            val popup = SortDialog(parent.context, currentSortType) { sortType ->
                currentSortType = sortType
                // 更新排序选项文案
                updateSortText(binding)
                onSortTypeChanged?.invoke(sortType)

            }
            popup.show(binding.sortView)
        }

        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        updateSortText(holder.binding)

    }

    /**
     * There is always exactly one header row, so binding ignores position.
     */
    override fun getItemCount(): Int = 1
    
    private fun updateSortText(binding: LayoutTrackHeaderBinding) {
        // Any type other than PubTime falls back to the same text as Recommend.
        binding.sortView.text = when (currentSortType) {
            RecommendSortType.Recommend -> "智能排序"
            RecommendSortType.PubTime -> "时间排序"
            else -> "智能排序"
        }
    }

    class HeaderViewHolder(val binding: LayoutTrackHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
