/*
 * Binds each topic row: a topic header, at most two article cards and a strip for the remaining
 * updates. A full bind runs onBindDefViewHolder, which fills the header, fills each article slot
 * (content, image, sources, tip and an exposure registration for analytics) and then the remaining
 * strip. A bind with payloads redraws only the like icons or titles of the two slots, unless none
 * of its payloads is known. Taps leave the adapter through three callbacks: onItemClickListener
 * for the whole row, onArticleClickListener with a CLICK_* type string, and
 * onTopicAreaClickListener for the remaining strip.
 */
package com.vallatix.main.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.vallatix.common.model.ArticleListData
import com.vallatix.common.model.TopicArticleListData
import com.vallatix.common.model.TopicInfo
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.adapter.BaseBindViewHolder
import com.vallatix.framework.adapter.BaseRecyclerViewAdapter
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.dp2px
import com.vallatix.framework.ext.visible
import com.vallatix.framework.utils.TimeUtils
import com.vallatix.glide.setUrl
import com.vallatix.glide.setUrlRound
import com.vallatix.glide.setUrlRoundedCornersBorder
import com.vallatix.main.R
import com.vallatix.main.databinding.IncludeItemTopicArticleContentBinding
import com.vallatix.main.databinding.ItemArticleTrackBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import org.json.JSONException

/**
 * 文章跟踪适配器
 * 基于主题展示文章列表
 */
class ArticleTrackAdapter : BaseRecyclerViewAdapter<TopicArticleListData, ViewBinding>() {
    /**
     * Payload keys are matched with == against the objects given in notifyItemChanged. Click types
     * go out as the second argument of the listeners, so one callback can tell which control
     * fired.
     */
    companion object {
        const val PAYLOAD_LIKE_STATUS = "like_status"
        const val PAYLOAD_ARTICLE_TITLE = "article_title"
        const val CLICK_ARTICLE = "click_article"
        const val CLICK_FEEDBACK = "click_feedback"
        const val CLICK_LIKE = "click_like"
        const val CLICK_REMAIN_COUNT = "click_remain_count"
        const val CLICK_SOURCE = "click_source"
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Every row inflates the same layout whatever viewType is, which is what lets both bind
     * methods cast the binding to ItemArticleTrackBinding.
     */
    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return ItemArticleTrackBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindDefViewHolder(
        holder: BaseBindViewHolder<ViewBinding>,
        item: TopicArticleListData?,
        position: Int
    ) {
        // A null item returns before touching the views, so a recycled holder keeps whatever it
        // showed before.
        item ?: return
        val binding = holder.binding as ItemArticleTrackBinding

        // 设置主题头部信息
        setupTopicHeader(binding, item.topic_info)

        // 设置文章列表
        setupArticles(binding, item)

        // 设置剩余文章数量点击
        setupRemainArticles(binding, item, position)

        // 主题点击（跳转主题详情）
        binding.root.click {
            // The position is the one captured by this bind, not read when the tap happens.
            onItemClickListener?.invoke(binding.root, position)
        }
    }

    override fun onBindDefViewHolderWithPayloads(
        holder: BaseBindViewHolder<ViewBinding>,
        item: TopicArticleListData?,
        position: Int,
        payloads: List<Any>
    ) {
        item ?: return
        val binding = holder.binding as ItemArticleTrackBinding

        // Only like_status and article_title change views here. Only the two like icons or titles
        // are redrawn, so the images, exposure tracking and click listeners from the last full bind
        // stay as they are.
        payloads.forEach { payload ->
            if (payload == PAYLOAD_LIKE_STATUS) {
                // Each matching payload redraws its views, so a key given twice does the same work
                // twice.
                updateLikeStatusOnly(binding, item)
            } else if (payload == PAYLOAD_ARTICLE_TITLE) {
                updateArticleTitlesOnly(binding, item)
            }
        }

        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            onBindDefViewHolder(holder, item, position)
        } else {
            // A full bind happens only when none of the payloads is a known key. For example,
            // [like_status, "x"] redraws only the like icons and ignores "x", while ["x"] alone
            // rebinds everything.
            val hasArticleData = payloads.any { it in listOf(PAYLOAD_LIKE_STATUS, PAYLOAD_ARTICLE_TITLE) }
            if (!hasArticleData) {
                onBindDefViewHolder(holder, item, position)
            }
        }
    }

    /**
     * Only slots 0 and 1 exist; a missing article leaves its slot untouched. The drawable choice
     * matches updateLikeStatus.
     */
    private fun updateLikeStatusOnly(binding: ItemArticleTrackBinding, item: TopicArticleListData) {
        item.articles.getOrNull(0)?.let { article ->
            binding.topicArticle1.ivArticleLikeIcon.setImageResource(
                if (article.user_has_like) R.drawable.ic_like_clicked else R.drawable.ic_like_normal
            )
        }

        item.articles.getOrNull(1)?.let { article ->
            binding.topicArticle2.ivArticleLikeIcon.setImageResource(
                if (article.user_has_like) R.drawable.ic_like_clicked else R.drawable.ic_like_normal
            )
        }
    }

    /**
     * 仅更新文章标题
     */
    private fun updateArticleTitlesOnly(binding: ItemArticleTrackBinding, item: TopicArticleListData) {
        // 更新第一篇文章标题
        item.articles.getOrNull(0)?.let { article ->
            binding.topicArticle1.tvArticleTitle.text = article.title ?: ""
        }

        // 更新第二篇文章标题
        item.articles.getOrNull(1)?.let { article ->
            binding.topicArticle2.tvArticleTitle.text = article.title ?: ""
        }
    }

    /**
     * 仅更新文章图片
     */
    private fun updateArticleImagesOnly(binding: ItemArticleTrackBinding, item: TopicArticleListData) {
        // Goes back through setupArticleImage, so the image view's height and scale type are set
        // again as well.
        item.articles.getOrNull(0)?.let { article ->
            setupArticleImage(binding.topicArticle1, article)
        }

        item.articles.getOrNull(1)?.let { article ->
            setupArticleImage(binding.topicArticle2, article)
        }
    }

    /**
     * 仅更新主题信息
     */
    private fun updateTopicInfoOnly(binding: ItemArticleTrackBinding, topicInfo: TopicInfo) {
        // Same as the header setup, but it leaves the is_mine badge and the arrow as they are.
        binding.tvTopicTitle.text = topicInfo.name
        if (topicInfo.surface_url.isNotEmpty()) {
            binding.ivTopicIcon.setUrlRound(topicInfo.surface_url, dp2px(6f))
        } else {
            binding.ivTopicIcon.setImageResource(R.drawable.ic_topic_default_loading)
        }
    }

    /**
     * 设置主题头部信息
     */
    private fun setupTopicHeader(binding: ItemArticleTrackBinding, topicInfo: TopicInfo) {
        binding.tvTopicTitle.text = topicInfo.name
        // GONE rather than INVISIBLE, so a hidden badge takes no space.
        binding.tvTopicMine.visibility = if (topicInfo.is_mine) View.VISIBLE else View.GONE

        // 加载主题图标
        if (topicInfo.surface_url.isNotEmpty()) {
            binding.ivTopicIcon.setUrlRound(topicInfo.surface_url, dp2px(6f))
        } else {
            binding.ivTopicIcon.setImageResource(R.drawable.ic_topic_default_loading)
        }

        // 显示箭头图标
        binding.ivTopicArrow.visible()
    }

    /**
     * 设置文章列表
     */
    private fun setupArticles(binding: ItemArticleTrackBinding, item: TopicArticleListData) {
        // The layout has exactly two article slots; articles past index 1 are never shown by this
        // adapter.
        val articleViews = listOf(binding.topicArticle1, binding.topicArticle2)
        val articles = item.articles

        // 默认所有文章视图为隐藏状态
        articleViews.forEach { it.contentGroup.visibility = View.GONE }

        // 根据实际传入的文章数据设置显示
        articleViews.forEachIndexed { index, articleBinding ->
            articles.getOrNull(index)?.let { article ->
                setupArticleView(articleBinding, article)
                // Exposure is registered again on every full bind of a visible slot, keyed by the
                // article's entry_id.
                trackArticleExposure(articleBinding.root, article, item.topic_info)
            } ?: run { articleBinding.contentGroup.visibility = View.GONE }
        }
    }

    /**
     * 追踪文章曝光
     */
    private fun trackArticleExposure(view: View, article: ArticleListData, topicInfo: TopicInfo) {
        // Only JSONException from put is caught; any other exception goes up to the caller.
        try {
            // 创建事件属性
            val properties = EventTrack.getInstance()
                .createPropWithPubParams().apply {
                    // 事件参数
                    put("topic_id", topicInfo.topic_id)
                    put("topic_name", topicInfo.name)
                    put("article_type", article.article_type)
                    // The same entry_id is also passed below as the exposure's unique key.
                    put("content_id", article.entry_id)
                }

            // 曝光配置
            val exposureConfig = SAExposureConfig(0.0f, 0.0, false)

            // 创建SAExposureData对象
            val exposureData = SAExposureData(
                "App_New_Content_Show",                          // 事件名称
                properties,                                      // 事件参数
                article.entry_id,                               // 内容ID（作为唯一标识）
                exposureConfig                                  // 曝光配置
            )

            // 添加曝光代理
            SensorsDataAPI.sharedInstance().addExposureView(view, exposureData)

        } catch (e: JSONException) {
            // When building the properties fails, this view gets no exposure registration.
            e.printStackTrace()
        }
    }

    private fun setupArticleView(
        binding: IncludeItemTopicArticleContentBinding,
        article: ArticleListData
    ) {
        // Required because setupArticles hid every slot before calling here.
        binding.contentGroup.visibility = View.VISIBLE

        // 文章点击
        binding.contentGroup.click {
            // The listener is read when the tap happens, so a listener assigned after binding
            // still receives it; while it is null, taps do nothing.
            onArticleClickListener?.invoke(article, CLICK_ARTICLE)
        }

        // 发布时间
        binding.tvArticlePubtime.text = TimeUtils.getTimeAgo(article.pub_time) ?: ""

        // 文章标题 - 使用设置自定义字体
        binding.tvArticleTitle.typeface = ResourcesCompat.getFont(binding.tvArticleTitle.context, R.font.pulse)
        binding.tvArticleTitle.text = article.title ?: ""

        // 文章摘要
        binding.tvArticleContent.text = article.description ?: ""

        // 点赞按钮
        binding.ivArticleLikeIcon.click {
            onArticleClickListener?.invoke(article, CLICK_LIKE)
        }

        // 反馈按钮
        binding.ivArticleFeedbackIcon.click {
            onArticleClickListener?.invoke(article, CLICK_FEEDBACK)
        }

        // 文章图片
        setupArticleImage(binding, article)

        // 来源信息
        setupArticleSourceInfo(binding, article)

        // 设置文章提示信息
        setupArticleTip(binding, article)
    }

    /**
     * 设置文章提示信息
     */
    private fun setupArticleTip(
        binding: IncludeItemTopicArticleContentBinding,
        article: ArticleListData
    ) {
        val tipBinding = binding.articleTip

        // 检查是否有提示标题，有则显示，否则隐藏
        if (article.tip_title.isNullOrEmpty()) {
            tipBinding.root.visibility = View.GONE
            return
        }

        tipBinding.root.visibility = View.VISIBLE

        // 图标 - 有url则显示，否则隐藏
        if (!article.tip_icon.isNullOrEmpty()) {
            tipBinding.ivTipIcon.visibility = View.VISIBLE
            // The non-null assertion rests on the isNullOrEmpty check just above.
            tipBinding.ivTipIcon.setUrl(
                article.tip_icon!!,
                R.drawable.ic_topic_default_loading,
                R.drawable.ic_topic_default_loading
            )
        } else {
            tipBinding.ivTipIcon.visibility = View.GONE
        }

        // 标题和描述拼接
        val tipTitle = article.tip_title!!
        val tipDescription = article.tip_description ?: ""
        // Two spaces separate title and description. For example, "New" and "3 items" give "New  3
        // items", with the bold span covering 0..3. With no description, the text ends in the two
        // spaces.
        val fullText = "$tipTitle  $tipDescription"

        // 创建可变的SpannableString
        val spannableString = SpannableStringBuilder(fullText)

        // 标题部分使用粗体
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The exclusive flags keep text inserted at either edge of the span unstyled, so styling
        // stays on the title.
        spannableString.setSpan(boldSpan, 0, tipTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置标题颜色（如果有配置）
        article.tip_title_color?.let { colorStr ->
            try {
                // parseColor throws IllegalArgumentException for a string it can't read; the catch
                // leaves the title bold in the view's default color.
                val color = Color.parseColor(colorStr)
                val colorSpan = ForegroundColorSpan(color)
                spannableString.setSpan(colorSpan, 0, tipTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (_: Exception) {
                // 颜色解析失败时使用默认颜色
            }
        }

        tipBinding.tvTipText.text = spannableString
    }

    /**
     * 设置文章图片
     */
    private fun setupArticleImage(
        binding: IncludeItemTopicArticleContentBinding,
        article: ArticleListData
    ) {
        // 优先使用 cropped_surface_url
        if (!article.cropped_surface_url.isNullOrEmpty() &&
            (article.cropped_width > 0) && (article.cropped_height > 0)
        ) {

            // The cropped image is used only when both dimensions are positive, which keeps the
            // division below from dividing by zero.
            binding.ivArticleImage.visibility = View.VISIBLE

            // 动态计算高度保持长宽比
            val layoutParams = binding.ivArticleImage.layoutParams
            // This is the declared width, not the measured one. MATCH_PARENT and WRAP_CONTENT are
            // negative constants, so only a fixed pixel width takes the first branch.
            val containerWidth = layoutParams.width

            if (containerWidth > 0) {
                // 已知容器宽度，计算精确高度
                val calculatedHeight =
                    (containerWidth.toFloat() * article.cropped_height / article.cropped_width).toInt()
                // For example, a width of 600 with a 1200x800 crop gives 600*800/1200 = 400 px,
                // and toInt truncates any fraction.
                layoutParams.height = calculatedHeight
                binding.ivArticleImage.layoutParams = layoutParams
            } else {
                // 容器宽度未知，使用WRAP_CONTENT，布局完成后动态调整
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                binding.ivArticleImage.layoutParams = layoutParams

                // 布局完成后重新计算高度
                binding.ivArticleImage.post {
                    // The posted block runs after layout, when the width has been measured. If the
                    // width is still 0, the height stays WRAP_CONTENT.
                    val imageWidth = binding.ivArticleImage.width
                    if (imageWidth > 0) {
                        val calculatedHeight =
                            (imageWidth.toFloat() * article.cropped_height / article.cropped_width).toInt()
                        val finalLayoutParams = binding.ivArticleImage.layoutParams
                        finalLayoutParams.height = calculatedHeight
                        // Assigning the params back is what makes the view lay itself out again
                        // with the new height.
                        binding.ivArticleImage.layoutParams = finalLayoutParams
                    }
                }
            }

            // 加载图片
            binding.ivArticleImage.setUrlRoundedCornersBorder(
                article.cropped_surface_url,
                0f,
                0,
                dp2px(8f).toFloat()
            )
            // FIT_CENTER shows the whole image inside a box already sized to its aspect ratio.
            binding.ivArticleImage.scaleType = ImageView.ScaleType.FIT_CENTER

        } else if (article.surface_url.isNotEmpty()) {
            // 使用原始图片
            binding.ivArticleImage.visibility = View.VISIBLE
            val layoutParams = binding.ivArticleImage.layoutParams
            // A fixed 150dp height replaces any height computed for a cropped image in an earlier
            // bind of this recycled view; CENTER_CROP then fills that box.
            layoutParams.height = dp2px(150f)
            binding.ivArticleImage.layoutParams = layoutParams
            binding.ivArticleImage.setUrlRound(
                article.surface_url,
                dp2px(8f),
                R.drawable.ic_article_img_default
            )
            binding.ivArticleImage.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            // 没有图片则隐藏
            binding.ivArticleImage.visibility = View.GONE
        }
    }

    /**
     * 设置文章来源信息
     */
    private fun setupArticleSourceInfo(
        binding: IncludeItemTopicArticleContentBinding,
        article: ArticleListData
    ) {
        // 来源数量
        val sourceCount = article.meta_data?.size ?: 0
        // The count comes from meta_data, and is 0 when it is null. It can differ from the number
        // of icons, which are capped at three.
        binding.tvArticleSource.text = "${sourceCount} 来源"

        val distinctSourceIconUrl = article.distinctSourceIconUrl()

        // 加载来源图标（最多3个）
        binding.ivArticleSourceIconGroup.removeAllViews()
        // removeAllViews just above keeps icons from piling up across rebinds. The first icon
        // inflates a different layout from the rest.
        distinctSourceIconUrl.take(3).forEachIndexed { index, iconUrl ->
            val layoutRes = if (index == 0) {
                R.layout.layout_item_source_icon_nomarigh
            } else {
                R.layout.layout_item_source_icon
            }
            val iconView = LayoutInflater.from(binding.root.context)
                .inflate(layoutRes, binding.ivArticleSourceIconGroup, false)

            // Each of the two icon layouts must contain a view with id item_infosource_icon for
            // this lookup to find one.
            val iconImageView = iconView.findViewById<ImageView>(R.id.item_infosource_icon)
            // 加载来源图标
            iconImageView.setUrlRoundedCornersBorder(
                iconUrl,
                1f,
                ContextCompat.getColor(
                    binding.ivArticleSourceIconGroup.context,
                    com.vallatix.common.R.color.bg_daily_container
                ),
                8f
            )
            // Icons are added in list order, so the first URL sits leftmost in a horizontal group.
            binding.ivArticleSourceIconGroup.addView(iconView)
        }

        // 来源点击
        binding.llArticleSource.click {
            // The listener is read at tap time, like the other article callbacks.
            onArticleClickListener?.invoke(article, CLICK_SOURCE)
        }

        // 更新点赞状态
        updateLikeStatus(binding, article.user_has_like)
    }

    /**
     * 更新点赞状态
     */
    private fun updateLikeStatus(
        binding: IncludeItemTopicArticleContentBinding,
        isLiked: Boolean
    ) {
        // Called once per full bind from setupArticleSourceInfo; payload binds set the icons
        // directly instead.
        if (isLiked) {
            binding.ivArticleLikeIcon.setImageResource(R.drawable.ic_like_clicked) // 已点赞
        } else {
            binding.ivArticleLikeIcon.setImageResource(R.drawable.ic_like_normal) // 未点赞
        }
    }

    /**
     * 设置剩余文章数量点击
     */
    private fun setupRemainArticles(
        binding: ItemArticleTrackBinding,
        item: TopicArticleListData,
        position: Int
    ) {
        // A remain of zero or less hides the strip, and no click listener is set in that case.
        if (item.remain > 0) {
            binding.llRemainArticles.visibility = View.VISIBLE
            binding.tvRemainCount.text = "查看剩余 ${item.remain} 条更新"

            // 剩余文章点击
            binding.llRemainArticles.click {
                // The callback runs before the analytics event, and the event is tracked even when
                // the callback is null.
                onTopicAreaClickListener?.invoke(item, CLICK_REMAIN_COUNT)
                // 神策埋点
                val prop = mapOf(
                    "content_id" to item.topic_info.topic_id,
                    "click_area" to 1,
                    "remaining_num" to item.remain,
                )
                // The map carries topic_id as content_id, together with a fixed click_area of 1
                // and the current remain count.
                EventTrack.getInstance().track("App_New_Content_Click", prop)
            }
        } else {
            binding.llRemainArticles.visibility = View.GONE
        }
    }

    /**
     * Both callbacks are null until the owner assigns them; the bind code reads them only inside
     * click handlers.
     */
    var onArticleClickListener: ((article: ArticleListData, type: String) -> Unit)? = null
    var onTopicAreaClickListener: ((topic: TopicArticleListData, type: String) -> Unit)? = null
}
