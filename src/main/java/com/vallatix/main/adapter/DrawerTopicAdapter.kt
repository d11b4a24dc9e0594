/*
 * Shows the drawer's topic list and applies new lists through a DiffUtil diff, so rows animate
 * instead of being rebuilt. Stable ids come from the hash of topic_id, which lets RecyclerView
 * keep matching views across moves; a header row and null items get -1. submitList copies the
 * current data, diffs it against the new list by topic_id and then by equals, and swaps the data
 * in. It then sends the updates shifted past the header. Each bind checks the notification
 * permission to decide whether the bell is shown.
 */
package com.vallatix.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewbinding.ViewBinding
import com.vallatix.common.model.TopicInfo
import com.vallatix.framework.adapter.BaseBindViewHolder
import com.vallatix.framework.adapter.BaseRecyclerViewAdapter
import com.vallatix.framework.ext.gone
import com.vallatix.framework.ext.visible
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.glide.setUrl
import com.vallatix.main.R
import com.vallatix.main.databinding.ItemDrawerTopicBinding
import com.hjq.permissions.XXPermissions

/**
 * Drawer 话题列表适配器
 *
 * 使用 DiffUtil 计算差异并执行插入/删除/移动动画
 */
class DrawerTopicAdapter : BaseRecyclerViewAdapter<TopicInfo, ViewBinding>() {

    companion object {
        private const val TYPE_TOPIC = 1
    }

    init {
        // Stable ids are set in init, which runs before any observer registers; RecyclerView
        // rejects this change once observers exist.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // -1 matches RecyclerView.NO_ID, so the header carries no stable id.
        if (hasHeaderView() && position == headerViewPosition) return -1L
        // Subtracting the header count turns the adapter position into a data index. For example,
        // with one header, position 3 reads data[2].
        val item = getItem(position - headerLayoutCount) as TopicInfo?
        return item?.topic_id?.hashCode()?.toLong() ?: -1L
    }

    /**
     * 提交新数据
     * DiffUtil 会自动计算差异并执行插入/删除/移动动画
     */
    fun submitList(newList: List<TopicInfo>?) {
        // The copy matters because data is cleared before the diff's positions are dispatched. The
        // diff callback must keep reading the old contents.
        val oldList = data.toList()
        // A null list counts as empty, so every existing row is removed.
        val newListSafe = (newList ?: emptyList()).toMutableList()

        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size
            override fun getNewListSize(): Int = newListSafe.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows with the same topic_id count as the same row, so a reordered topic is
                // reported as a move, not a remove and insert.
                return oldList[oldItemPosition].topic_id == newListSafe[newItemPosition].topic_id
            }

            // An unequal pair with the same id produces onChanged, which rebinds that row.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // 按 equals 比较内容
                return oldList[oldItemPosition] == newListSafe[newItemPosition]
            }
        }

        // The diff is computed first, data is then replaced, and updates are dispatched last, so
        // rebinds read the new list. Diff positions index data, so they are shifted past the header.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        data.clear()
        data.addAll(newListSafe)
        // For example, with one header, an insert at diff position 0 is reported at adapter
        // position 1.
        val offset = headerLayoutCount
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + offset, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + offset, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + offset, toPosition + offset)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + offset, count, payload)
        })
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemDrawerTopicBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindDefViewHolder(holder: BaseBindViewHolder<ViewBinding>, item: TopicInfo?, position: Int) {
        if (item == null) return
        val ctx = VallaTixAppHelper.getApplication()
        // The permission is checked on every bind, so granting or revoking it shows only when rows
        // are next rebound.
        val isNotificationOn = XXPermissions.isGranted(
            ctx,
            android.Manifest.permission.POST_NOTIFICATIONS,
        )
        val binding = holder.binding as ItemDrawerTopicBinding
        binding.topicTitle.text = item.name
        binding.topicIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.topicIcon.setUrl(
            item.surface_url,
            R.drawable.ic_topic_default_loading,
            R.drawable.ic_topic_default_loading,
        )
        when {
            // is_expired is checked first, so a topic that is both expired and mine shows the
            // expired label.
            item.is_expired -> {
                binding.topicStatusBadge.visible()
                binding.topicStatusBadge.text = "暂停更新"
            }
            item.is_mine -> {
                binding.topicStatusBadge.visible()
                binding.topicStatusBadge.text = "我的"
            }
            else -> binding.topicStatusBadge.gone()
        }
        // The bell needs both the topic's own notification flag and the app-level permission.
        binding.topicBell.visibility = if (item.notification_enabled && isNotificationOn) View.VISIBLE else View.GONE
    }
}
