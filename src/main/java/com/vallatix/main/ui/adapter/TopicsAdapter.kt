/*
 * Binds TopicInfo rows for a topic list. Each full bind registers a Sensors Data exposure event
 * for the row, fills the topic title, up to two related article titles and the logo, then wires
 * the subscribe or subscribed button to the click listener. Updates that carry
 * PAYLOAD_SUBSCRIPTION_STATUS redo only the button, and any other update falls back to the full
 * bind. The adapter is exposed as an ARouter provider, and the host supplies the category name and
 * the listener.
 */
package com.vallatix.main.ui.adapter

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.template.IProvider
import com.vallatix.common.model.ArticleListData
import com.vallatix.common.model.TopicInfo
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.adapter.BaseBindViewHolder
import com.vallatix.framework.adapter.BaseRecyclerViewAdapter
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.gone
import com.vallatix.framework.ext.visible
import com.vallatix.glide.setUrlRoundedCornersBorder
import com.vallatix.main.databinding.LayoutMainTopicsListItemBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import org.json.JSONException

@Route(path = "/main/article/adapternew")
class TopicsAdapter : BaseRecyclerViewAdapter<TopicInfo, ViewBinding>(), IProvider {

    companion object {
        /**
         * Payload value that onBindDefViewHolderWithPayloads matches in order to refresh only a
         * row's subscription buttons.
         */
        const val PAYLOAD_SUBSCRIPTION_STATUS = "subscription_status"
    }

    /**
     * Receives subscribe and delete clicks; while it is null, button clicks do nothing.
     */
    private var itemInternalViewClickListener: ItemInternalViewClickListener? = null
    /**
     * Sent as tab_name with each exposure event; it is read at bind time, so set it before rows
     * bind.
     */
    private var categoryName: String = ""

    fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // Every row uses this one layout whatever the viewType, which the bind methods rely on
        // when they cast the binding.
        return LayoutMainTopicsListItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindDefViewHolder(holder: BaseBindViewHolder<ViewBinding>, item: TopicInfo?, position: Int) {
        // A null item leaves the recycled row's views as they were.
        if (item == null) return

        // 添加曝光埋点
        try {
            // Each bind registers the row's root view for exposure tracking, keyed by topic_id,
            // with the topic id, its name and the tab as event properties.
            val data = EventTrack.getInstance().createPropWithPubParams()
            data.put("topic_id", item.topic_id)
            data.put("topic_name", item.name)
            data.put("tab_name", categoryName)
            val config = SAExposureConfig(0f, 0.0, false)
            val exposureData = SAExposureData("App_Explore_Topic_Show", data, item.topic_id, config)
            SensorsDataAPI.sharedInstance().addExposureView(holder.binding.root, exposureData)
        } catch (e: JSONException) {
            // A JSON failure is only logged, and binding goes on.
            e.printStackTrace()
        }
        with(holder.binding as LayoutMainTopicsListItemBinding) {
            topicTitle.text = item.name
            // A null or empty related_article hides both article lines; otherwise the first line
            // shows and the second only when there are at least two, e.g. a size of 1 shows title
            // 1 and leaves group 2 gone.
            if (item.related_article != null && item.related_article.size > 0) {
                // Group 2 is hidden first because a recycled row may still show it from an earlier
                // item.
                articleGroup2.gone()
                articleGroup1.visible()
                // Elements are cast to ArticleListData; a null title shows as empty text.
                articleTitle1.text = (item.related_article[0] as ArticleListData).title ?: ""
                if (item.related_article.size > 1) {
                    articleGroup2.visible()
                    articleTitle2.text = (item.related_article[1] as ArticleListData).title ?: ""
                }
            } else {
                articleGroup1.gone()
                articleGroup2.gone()
            }

            // The border color comes from the theme's high_lightness_rgb, or from the fixed
            // fallback string when the theme or that field is null; parseColor throws on a string
            // it cannot parse.
            topicLogo.setUrlRoundedCornersBorder(item.surface_url, 1f,
                Color.parseColor(item.theme_color?.high_lightness_rgb ?: "#00000000"), 12f)

            // 初始化订阅按钮状态
            setupSubscriptionButton(this, item, position)
        }
    }

    override fun onBindDefViewHolderWithPayloads(
        holder: BaseBindViewHolder<ViewBinding>,
        item: TopicInfo?,
        position: Int,
        payloads: List<Any>
    ) {
        // For a null item, neither the partial bind nor the full bind runs.
        if (item == null) return
        // The button is refreshed once per matching payload, so repeated payload values repeat the
        // same update.
        payloads.forEach {
            if (it == PAYLOAD_SUBSCRIPTION_STATUS) {
                // 只更新订阅按钮状态
                with(holder.binding as LayoutMainTopicsListItemBinding) {
                    updateSubscriptionButtonOnly(this, item, position)
                }
            }
        }
        // Empty payloads, or payloads without the status value, take the full bind, which also
        // registers exposure again.
        if (payloads.none { it == PAYLOAD_SUBSCRIPTION_STATUS }) {
            // 执行完整绑定
            onBindDefViewHolder(holder, item, position)
        }
    }

    /**
     * 仅更新订阅按钮状态（用于payload更新）
     */
    private fun updateSubscriptionButtonOnly(binding: LayoutMainTopicsListItemBinding, item: TopicInfo, position: Int) {
        // Same show/hide and click wiring as setupSubscriptionButton: a subscribed item shows the
        // subscribed view, which reports delete, and any other item shows the subscribe view,
        // which reports subscribe.
        if (item.has_subscribe) {
            binding.topicSubscribeView.gone()
            binding.topicHasSubscribedView.visible()
            // Each call replaces the click handler, which captures this bind's position and item
            // and passes them to the listener.
            binding.topicHasSubscribedView.click {
                itemInternalViewClickListener?.delete(position, item)
            }
        } else {
            binding.topicSubscribeView.visible()
            binding.topicHasSubscribedView.gone()
            binding.topicSubscribeView.click {
                itemInternalViewClickListener?.subscribe(position, item)
            }
        }
    }

    /**
     * Shows exactly one of the two buttons according to has_subscribe and routes its click to the
     * listener's delete or subscribe.
     */
    private fun setupSubscriptionButton(binding: LayoutMainTopicsListItemBinding, item: TopicInfo, position: Int) {
        if (item.has_subscribe) {
            binding.topicSubscribeView.gone()
            binding.topicHasSubscribedView.visible()
            binding.topicHasSubscribedView.click {
                itemInternalViewClickListener?.delete(position, item)
            }
        } else {
            binding.topicSubscribeView.visible()
            binding.topicHasSubscribedView.gone()
            binding.topicSubscribeView.click {
                itemInternalViewClickListener?.subscribe(position, item)
            }
        }
    }

    /**
     * Replaces any earlier listener; handlers already attached read this field when clicked, so
     * they use the new one.
     */
    fun setItemInternalViewClickListener(listener: ItemInternalViewClickListener) {
        this.itemInternalViewClickListener = listener
    }

    /**
     * Callbacks for the row buttons; the adapter never changes has_subscribe itself, so the host
     * updates the item and can refresh the row with PAYLOAD_SUBSCRIPTION_STATUS.
     */
    interface ItemInternalViewClickListener {
        fun subscribe(position: Int, item: TopicInfo)
        fun delete(position: Int, item: TopicInfo)
    }

    /**
     * Required by IProvider; no setup is done here.
     */
    override fun init(context: Context?) {
    }

}
