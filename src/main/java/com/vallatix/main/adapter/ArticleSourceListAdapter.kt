/*
 * Binds each search source to a row showing a 1-based index, title, rounded favicon, source name
 * and relative publish time, and hides the divider under the last row. Every bind rewrites the
 * title's end anchor: it points at the shielded label when the item is shielded, and at the more
 * button otherwise. That way a recycled row never keeps the rule from a previous item. canEdit is
 * read only while binding, so rows must be rebound after it changes. Taps on the more button go to
 * onMoreClickListener.
 */
package com.vallatix.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.vallatix.common.model.SearchSource
import com.vallatix.framework.adapter.BaseBindViewHolder
import com.vallatix.framework.adapter.BaseRecyclerViewAdapter
import com.vallatix.framework.ext.click
import com.vallatix.framework.utils.DisplayUtil
import com.vallatix.framework.utils.TimeUtils
import com.vallatix.glide.setUrlRound
import com.vallatix.main.R
import com.vallatix.main.databinding.ItemLayoutTopicarticleSourceBinding

/**
 * 话题文章来源列表适配器
 */
class ArticleSourceListAdapter : BaseRecyclerViewAdapter<SearchSource, ViewBinding>() {

    // 是否显示更多按钮（编辑模式）
    var canEdit = false

    // 订阅回调
    var onSubscriptionListener: ((groupId: Int, sub: SearchSource) -> Unit)? = null

    // 更多按钮点击回调
    var onMoreClickListener: ((anchor: View, itemPosition: Int, source: SearchSource) -> Unit)? = null

    override fun onBindDefViewHolder(holder: BaseBindViewHolder<ViewBinding>, item: SearchSource?, position: Int) {
        if (item == null) return
        // The cast holds because getViewBinding inflates only this binding type.
        val binding = holder.binding as ItemLayoutTopicarticleSourceBinding
        
        // 设置更多按钮显示状态（编辑模式）
        binding.ivMore.visibility = if (canEdit) View.VISIBLE else View.GONE
        
        // 设置序号
        binding.tvIndex.text = (position + 1).toString()
        
        // 设置标题
        binding.tvTitle.text = item.url_title
        
        // 设置 favicon（来源图标）
        binding.ivSourceLogo.setUrlRound(item.icon, DisplayUtil.dpToPx(13))
        
        // 设置来源名称
        binding.tvSourceName.text = item.root_path_title
        
        // 设置时间
        binding.tvTime.text = TimeUtils.getTimeAgo(item.pub_time)
        
        // 设置屏蔽标签（shielded状态）
        val layoutParams = binding.tvTitle.layoutParams as RelativeLayout.LayoutParams
        // Comparing with true makes a null shielded value behave like false.
        if (item.shielded == true) {
            binding.tvShieldedLabel.visibility = View.VISIBLE
            // 调整标题的 layout_toStartOf
            layoutParams.removeRule(RelativeLayout.START_OF)
            // Both branches set a fresh anchor and margin, so a recycled view never keeps the
            // other branch's layout.
            layoutParams.addRule(RelativeLayout.START_OF, R.id.tv_shielded_label)
            layoutParams.marginEnd = DisplayUtil.dpToPx(12)
        } else {
            binding.tvShieldedLabel.visibility = View.GONE
            // 调整标题的 layout_toStartOf
            layoutParams.removeRule(RelativeLayout.START_OF)
            layoutParams.addRule(RelativeLayout.START_OF, R.id.iv_more)
            layoutParams.marginEnd = DisplayUtil.dpToPx(8)
        }
        // Assigning the params back makes the view lay out again, so the changed rule and margin
        // take effect.
        binding.tvTitle.layoutParams = layoutParams
        
        // 最后一项不显示分割线
        if (position == itemCount - 1) {
            // The index is compared with itemCount - 1. For example, with itemCount 5, only
            // position 4 hides its divider.
            binding.dividerLine.visibility = View.GONE
        } else {
            binding.dividerLine.visibility = View.VISIBLE
        }
        
        // 设置点击事件
        binding.ivMore.click {
            // The listener gets the tapped more button as its anchor, plus the position and item
            // captured at this bind.
            onMoreClickListener?.invoke(it, position, item)
        }
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return ItemLayoutTopicarticleSourceBinding.inflate(layoutInflater, parent, false)
    }
}
