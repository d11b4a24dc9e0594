/*
 * Shows topics as chips with a name, a rounded icon and a status dot that is visible only when
 * has_updated is true. A tap first sends a tracking event carrying the topic id, name, bound
 * position and red-dot flag, then forwards the tap to onItemClickListener. getItemViewType and
 * getDefItemCount only delegate to the base class.
 */
package com.vallatix.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.vallatix.common.model.TopicInfo
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.adapter.BaseBindViewHolder
import com.vallatix.framework.adapter.BaseRecyclerViewAdapter
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.dp2px
import com.vallatix.glide.setUrlRound
import com.vallatix.main.databinding.ItemTopicChipBinding

class TopicCommonAdapter : BaseRecyclerViewAdapter<TopicInfo, ViewBinding>() {
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return ItemTopicChipBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindDefViewHolder(
        holder: BaseBindViewHolder<ViewBinding>,
        topic: TopicInfo?,
        position: Int
    ) {
        if (topic == null) return
        val binding = holder.binding as ItemTopicChipBinding
        binding.tvTopicTitle.text = topic.name
        // The 10dp corner radius is converted to pixels before it is passed on.
        binding.ivTopicIcon.setUrlRound(topic.surface_url, dp2px(10f))
        binding.vStatusDot.visibility = if (topic.has_updated) View.VISIBLE else View.GONE
        binding.root.click {
            // red_dot mirrors the dot's visibility: 1 when has_updated is true, 0 otherwise. The
            // event is sent before the click listener runs.
            EventTrack.getInstance().track("App_Regular_Topic_Click", mapOf(
                "topic_id" to topic.topic_id,
                "topic_name" to topic.name,
                "position" to position,
                "red_dot" to if (topic.has_updated) 1 else 0,
            ))
            // The position passed here is the one captured when this row was bound.
            onItemClickListener?.invoke(binding.root, position)
        }
    }

    override fun getDefItemCount(): Int {
        return super.getDefItemCount()
    }
}
