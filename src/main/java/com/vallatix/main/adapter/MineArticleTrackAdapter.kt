/*
 * Renders each followed topic as a card with three parts: a header showing the topic's name, icon
 * and a mine tag, a vertical list of article rows inflated into llArticlesContainer, and a bar
 * that reveals more rows. A full bind clears the rows and rebuilds them from
 * topicArticle.articles. The payload path only rewrites like icons or titles in rows already on
 * screen, and relies on row i showing articles[i]. The adapter-wide sortType decides how many rows
 * a card starts with and whether the bar appears. The bar's clicks lower the remain count stored
 * on each data object, so later binds restore the expanded state. Taps on an article, its like,
 * feedback and source go out through onArticleClickListener, and each row is registered for
 * exposure tracking.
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
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.vallatix.common.model.ArticleListData
import com.vallatix.common.model.RecommendSortType
import com.vallatix.common.model.TopicArticleListData
import com.vallatix.common.model.TopicInfo
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.adapter.BaseBindViewHolder
import com.vallatix.framework.adapter.BaseRecyclerViewAdapter
import com.vallatix.framework.ext.visible
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.dp2px
import com.vallatix.framework.utils.TimeUtils
import com.vallatix.glide.setUrl
import com.vallatix.glide.setUrlRound
import com.vallatix.glide.setUrlRoundedCornersBorder
import com.vallatix.main.R
import com.vallatix.main.databinding.IncludeItemTopicArticleContentBinding
import com.vallatix.main.databinding.ItemMineArticleTrackBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import org.json.JSONException

/**
 * @class MineArticleTrackAdapter
 * @desc 我的文章追踪适配器
 */
class MineArticleTrackAdapter :
    BaseRecyclerViewAdapter<TopicArticleListData, ViewBinding>() {
    /**
     * Rows a PubTime card shows before any expansion. It is also the threshold that tells an
     * expanded card from an unexpanded one in setupArticles, setupRemainArticles and the open and
     * close helpers.
     */
    private val defaultShowArticleCount = 2

    /**
     * Shared by every card and read only at bind time. PubTime enables the expand bar; any other
     * value shows articles.size - remain rows with no bar.
     */
    private var sortType: Int = RecommendSortType.Recommend.value
    /**
     * Receives the tapped article plus CLICK_ARTICLE, CLICK_LIKE, CLICK_FEEDBACK or CLICK_SOURCE;
     * the listeners are set per row in setupArticleView and setupArticleSourceInfo.
     */
    var onArticleClickListener: ((ArticleListData, String) -> Unit)? = null
    var onTopicAreaClickListener: ((TopicArticleListData, String) -> Unit)? = null

    companion object {
        const val CLICK_ARTICLE = "click_article"
        const val CLICK_LIKE = "click_like"
        const val CLICK_FEEDBACK = "click_feedback"
        const val CLICK_SOURCE = "click_source"
        const val CLICK_REMAIN_COUNT = "click_remain_count"
        
        // Payload 类型定义
        const val PAYLOAD_LIKE_STATUS = "like_status"
        /**
         * Each payload is compared with == against these constants in
         * onBindDefViewHolderWithPayloads, so callers must pass these exact strings as payloads.
         */
        const val PAYLOAD_ARTICLE_TITLE = "article_title"
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ViewBinding {
        // Every card uses this one layout whatever viewType is, which is what lets the bind
        // methods cast holder.binding to ItemMineArticleTrackBinding.
        return ItemMineArticleTrackBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindDefViewHolder(
        holder: BaseBindViewHolder<ViewBinding>,
        topicArticle: TopicArticleListData?,
        position: Int
    ) {
        // A null item returns early, leaving whatever the recycled view showed before.
        if (topicArticle == null) return
        val binding = holder.binding as ItemMineArticleTrackBinding

        // 设置话题信息
        setupTopicHeader(binding, topicArticle.topic_info)

        // 设置文章列表
        setupArticles(binding, topicArticle)

        // 设置剩余文章提示
        setupRemainArticles(binding, topicArticle, position)

        // 话题区域点击
        binding.root.click {
            // Reports the position captured at this bind to the base adapter's
            // onItemClickListener; the listener is registered again on every full bind.
            onItemClickListener?.invoke(binding.root, position)
        }
    }

    /**
     * 带精准增量更新的绑定方法
     */
    override fun onBindDefViewHolderWithPayloads(
        holder: BaseBindViewHolder<ViewBinding>,
        topicArticle: TopicArticleListData?,
        position: Int,
        payloads: List<Any>
    ) {
        if (topicArticle == null) return
        
        val binding = holder.binding as ItemMineArticleTrackBinding
        
        // 处理点赞状态的增量更新
        for (payload in payloads) {
            // Payloads are handled in list order and several can apply in one call. For example,
            // [PAYLOAD_LIKE_STATUS, PAYLOAD_ARTICLE_TITLE] updates the icons and then the titles
            // without rebuilding any row.
            when (payload) {
                PAYLOAD_LIKE_STATUS -> {
                    updateLikeStatusOnly(binding, topicArticle)
                }
                PAYLOAD_ARTICLE_TITLE -> {
                    val container = binding.llArticlesContainer
                    // Row i is taken to show articles[i]. That holds because rows are added as a
                    // prefix and expansions append from childCount. The min keeps both indexes in
                    // range when the list and the container differ in length.
                    for (i in 0 until minOf(container.childCount, topicArticle.articles.size)) {
                        IncludeItemTopicArticleContentBinding.bind(container.getChildAt(i))
                            .tvArticleTitle.text = topicArticle.articles[i].title ?: ""
                    }
                }
            }
        }
        
        // 如果没有特殊的 payload，执行完整绑定
        if (payloads.isEmpty() || !payloads.any { payload ->
                payload == PAYLOAD_LIKE_STATUS || payload == PAYLOAD_ARTICLE_TITLE
            }) {
            // A full rebuild runs only when no recognised payload is present. A list holding one
            // known and one unknown payload gets just the partial update.
            onBindDefViewHolder(holder, topicArticle, position)
        }
    }

    /**
     * 仅更新点赞状态图标（轻量级更新）
     */
    private fun updateLikeStatusOnly(binding: ItemMineArticleTrackBinding, topicArticle: TopicArticleListData) {
        // Finds the like icon in each existing row by id and swaps its drawable, leaving images,
        // text and listeners untouched. Rows beyond articles.size are skipped.
        val articleContainer = binding.llArticlesContainer
        val articles = topicArticle.articles
        
        // 遍历已展示的文章视图
        for (i in 0 until articleContainer.childCount) {
            if (i < articles.size) {
                val articleView = articleContainer.getChildAt(i)
                val article = articles[i]
                
                // 获取点赞图标视图
                val likeIcon = articleView.findViewById<android.widget.ImageView>(R.id.iv_article_like_icon)
                
                // 仅更新点赞图标
                if (article.user_has_like) {
                    likeIcon?.setImageResource(R.drawable.ic_like_clicked)
                } else {
                    likeIcon?.setImageResource(R.drawable.ic_like_normal)
                }
            }
        }
    }

    /**
     * 设置话题头部信息
     */
    private fun setupTopicHeader(binding: ItemMineArticleTrackBinding, topicInfo: TopicInfo) {
        // 话题标题
        binding.tvTopicTitle.text = topicInfo.name

        // 是否自定义话题
        binding.tvTopicMine.visibility = if (topicInfo.is_mine) View.VISIBLE else View.GONE

        // 话题图标
        if (topicInfo.surface_url.isNotEmpty()) {
            // A non-empty surface_url loads with a gray border and rounded corners. An empty one
            // falls back to a local drawable, so the recycled icon is reset rather than keeping
            // another topic's image.
            binding.ivTopicIcon.setUrlRoundedCornersBorder(
                topicInfo.surface_url, 1f,
                ContextCompat.getColor(binding.ivTopicIcon.context, com.vallatix.common.R.color.color_gray_3), 6f
            )
        } else {
            binding.ivTopicIcon.setImageResource(R.drawable.ic_topic_default_loading)
        }

        // 箭头始终显示
        binding.ivTopicArrow.visible()

    }

    /**
     * 设置文章列表
     */
    private fun setupArticles(binding: ItemMineArticleTrackBinding, topicArticle: TopicArticleListData) {
        // 先清空展示的数据
        binding.llArticlesContainer.removeAllViews()

        // All rows were just removed because cards are recycled. An empty list then hides the
        // container and skips the row-count calculation.
        val articles = topicArticle.articles
        if (articles.isEmpty()) {
            binding.llArticlesContainer.visibility = View.GONE
            return
        }
        binding.llArticlesContainer.visibility = View.VISIBLE

        val inflater = LayoutInflater.from(binding.root.context)
        
        // 根据排序模式决定显示逻辑
        val showCount = if (sortType == RecommendSortType.PubTime.value) {
            // Latest 模式：已展开的文章多于默认条数时展示除剩余外的全部
            if (articles.size > topicArticle.remain + defaultShowArticleCount) {
                // Example: 12 articles with remain 5 after one expansion gives 12 > 7, so 7 rows
                // come back; with remain 10 it falls to the default 2. With 5 articles and remain
                // -2, 5 > 0 yields 7, and take clips that to 5.
                articles.size - topicArticle.remain
            } else {
                // 否则只显示前 defaultShowArticleCount 条
                defaultShowArticleCount
            }
        } else {
            // Recommend 模式：显示除剩余外的全部文章
            articles.size - topicArticle.remain
        }
        
        // take keeps the rows a prefix of articles. Both the payload updates and
        // openOtherArticleList's childCount start index depend on that.
        var showArticles = articles.take(showCount)

        for (article in showArticles) {
            val itemView = IncludeItemTopicArticleContentBinding.inflate(
                inflater, binding.llArticlesContainer, false
            )
            setupArticleView(itemView, article)
            binding.llArticlesContainer.addView(itemView.root)

            // Each newly inflated row is registered separately for exposure, so a rebind registers
            // fresh views.
            trackArticleExposure(itemView.root, article,topicArticle.topic_info)
        }
    }

    /**
     * 展开其他文章列表
     * @param topicArticle 数据
     * @param startPosition 开始下标
     * @param expandCount 展开多少条
     */
    private fun openOtherArticleList(binding: ItemMineArticleTrackBinding, topicArticle: TopicArticleListData,startPosition:Int,expandCount:Int = 5) {
        // Appends articles from startPosition up to startPosition + expandCount, clipped to the
        // list end; for example, start 2 on 12 articles adds indexes 2 to 6. Cards with at most
        // defaultShowArticleCount articles never expand. The bar is then hidden, and the click
        // handler's follow-up setupRemainArticles call decides whether it comes back.
        val articles = topicArticle.articles
        if (articles.isEmpty()) return
        if (articles.size <= defaultShowArticleCount) return
        var endIndex = startPosition + expandCount
        if (endIndex > articles.size) {
            endIndex = articles.size
        }

        // 从startPosition开始展示expandCount条数据
        val showArticles = articles.subList(startPosition, endIndex)
        binding.llArticlesContainer.visibility = View.VISIBLE

        val inflater = LayoutInflater.from(binding.root.context)

        for (article in showArticles) {
            val itemView = IncludeItemTopicArticleContentBinding.inflate(
                inflater, binding.llArticlesContainer, false
            )
            setupArticleView(itemView, article)
            binding.llArticlesContainer.addView(itemView.root)

            trackArticleExposure(itemView.root, article,topicArticle.topic_info)
        }

        // 展开数据后隐藏继续展开
        binding.llRemainArticles.visibility = View.GONE
    }

    /**
     * 收起其他文章列表
     */
    private fun closeOtherArticleList(binding: ItemMineArticleTrackBinding, topicArticle: TopicArticleListData,startPosition:Int,expandCount:Int = 5) {
        // Removes rows from index defaultShowArticleCount onward, articles.size -
        // defaultShowArticleCount of them, which lines up with the container when it holds a row
        // for every article.
        val articles = topicArticle.articles
        if (articles.isEmpty()) return
        if (articles.size <= defaultShowArticleCount) return
        binding.llArticlesContainer.removeViews(defaultShowArticleCount, articles.size - defaultShowArticleCount)
    }

    // 埋点上报曝光事件
    private fun trackArticleExposure(
        view: View,
        article: ArticleListData,
        topicInfo: TopicInfo
    ) {
        // Builds the event properties on top of EventTrack's public parameters, then hands the row
        // view to the Sensors exposure tracker keyed by entry_id. A JSONException is printed and
        // the row still shows.
        try {
            val json =
                EventTrack.getInstance()
                    .createPropWithPubParams()

            json.put("topic_id", topicInfo.topic_id)
            json.put("topic_name", topicInfo.name)

            json.put("article_type", article.article_type)
            json.put("content_id", article.entry_id)
            json.put("page_name", "mine")

            val saExposureConfig = SAExposureConfig(0.0f, 0.0, false)
            val data =
                SAExposureData(
                    "App_New_Content_Show",
                    json,
                    article.entry_id,
                    saExposureConfig
                )
            SensorsDataAPI.sharedInstance()
                .addExposureView(view, data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 设置单篇文章视图
     */
    private fun setupArticleView(
        viewBinding: IncludeItemTopicArticleContentBinding,
        article: ArticleListData
    ) {
        // Rows are freshly inflated in setupArticles and openOtherArticleList, so these listeners
        // and values are set once per row view. The payload path edits them in place instead.
        viewBinding.contentGroup.visibility = View.VISIBLE

        viewBinding.contentGroup.click {
            onArticleClickListener?.invoke(article, CLICK_ARTICLE)
        }

        // 文章发布时间
        viewBinding.tvArticlePubtime.text = TimeUtils.getTimeAgo(article.pub_time) ?: ""

        // 标题设置为更有力度字体
        viewBinding.tvArticleTitle.typeface = ResourcesCompat.getFont(
            viewBinding.tvArticleTitle.context, R.font.pulse
        )
        viewBinding.tvArticleTitle.text = article.title ?: ""

        viewBinding.tvArticleContent.text = article.description ?: ""

        // 点赞按钮
        viewBinding.ivArticleLikeIcon.click {
            onArticleClickListener?.invoke(article, CLICK_LIKE)
        }

        // 反馈按钮
        viewBinding.ivArticleFeedbackIcon.click {
            onArticleClickListener?.invoke(article, CLICK_FEEDBACK)
        }

        // setupArticleSourceInfo also sets the like icon, so a full row build and
        // updateLikeStatusOnly end on the same drawable for the same user_has_like.
        setupArticleImage(viewBinding, article)
        setupArticleSourceInfo(viewBinding, article)
        setupArticleTip(viewBinding, article)
    }

    private fun setupArticleTip(
        binding: IncludeItemTopicArticleContentBinding,
        article: ArticleListData
    ) {
        // The tip block is shown only when tip_title has text, and the !! below is reached only
        // after that check.
        val tipBinding = binding.articleTip

        // 检查是否有tip数据
        if (article.tip_title.isNullOrEmpty()) {
            tipBinding.root.visibility = View.GONE
            return
        }

        tipBinding.root.visibility = View.VISIBLE

        // 设置tip图标
        if (!article.tip_icon.isNullOrEmpty()) {
            tipBinding.ivTipIcon.visibility = View.VISIBLE
            tipBinding.ivTipIcon.setUrl(
                article.tip_icon!!,
                R.drawable.ic_topic_default_loading,
                R.drawable.ic_topic_default_loading
            )
        } else {
            tipBinding.ivTipIcon.visibility = View.GONE
        }

        // 设置tip文本内容
        val tipTitle = article.tip_title!!
        val tipDescription = article.tip_description ?: ""
        // Title and description are joined with two spaces. For example, title "Hot" with a null
        // description gives "Hot  ", and the bold span covers indexes 0 to 3, the title alone.
        val fullText = "$tipTitle  $tipDescription"

        // 创建SpannableString来设置不同样式
        val spannableString = SpannableStringBuilder(fullText)

        // 设置tip_title为加粗
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            tipTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 如果有颜色设置，应用到tip_title上
        article.tip_title_color?.let { colorStr ->
            try {
                // Color.parseColor throws IllegalArgumentException for an unknown string. The
                // catch leaves the title bold in the view's default color.
                val color = Color.parseColor(colorStr)
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    tipTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                // 颜色解析失败时忽略
            }
        }

        tipBinding.tvTipText.text = spannableString
    }

    // 设置文章图片
    private fun setupArticleImage(
        binding: IncludeItemTopicArticleContentBinding,
        article: ArticleListData
    ) {
        // Both cropped sizes must be positive before use, which keeps the aspect-ratio division
        // below from dividing by zero.
        if (!article.cropped_surface_url.isNullOrEmpty() && article.cropped_width > 0 && article.cropped_height > 0) {
            // 优先使用裁剪后的图片
            binding.ivArticleImage.visibility = View.VISIBLE

            // 动态调整ImageView高度以适应图片比例
            val layoutParams = binding.ivArticleImage.layoutParams
            // Only a fixed pixel width is positive. MATCH_PARENT and WRAP_CONTENT are negative
            // constants, so they go to the post branch.
            val containerWidth = layoutParams.width
            if (containerWidth > 0) {
                // 根据图片原始宽高比计算高度
                val calculatedHeight = (containerWidth.toFloat() * article.cropped_height / article.cropped_width).toInt()
                // Example: width 900 with a 1200x800 crop gives 900 * 800 / 1200 = 600.
                layoutParams.height = calculatedHeight
                binding.ivArticleImage.layoutParams = layoutParams
            } else {
                // 如果宽度为0，设置为wrap_content，后续可以通过post callback调整
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.ivArticleImage.layoutParams = layoutParams

                // 用post延时处理高度调整
                binding.ivArticleImage.post {
                    // Runs after layout, when the view has a measured width. If the width is still
                    // 0, the height stays WRAP_CONTENT.
                    val actualWidth = binding.ivArticleImage.width
                    if (actualWidth > 0) {
                        val calculatedHeight = (actualWidth.toFloat() * article.cropped_height / article.cropped_width).toInt()
                        val newLayoutParams = binding.ivArticleImage.layoutParams
                        newLayoutParams.height = calculatedHeight
                        binding.ivArticleImage.layoutParams = newLayoutParams
                    }
                }
            }

            binding.ivArticleImage.setUrlRoundedCornersBorder(
                article.cropped_surface_url,
                0f, // 边框宽度
                0, // 边框颜色
                12f // 圆角
            )
            // 设置适应父容器的scaleType
            binding.ivArticleImage.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER

        } else if (article.surface_url.isNotEmpty()) {
            // 回退到原图
            binding.ivArticleImage.visibility = View.VISIBLE

            // 动态调整ImageView高度为surface_url适配
            val layoutParams = binding.ivArticleImage.layoutParams
            // Uncropped images get a fixed 150dp height and CENTER_CROP, so their ratio is not
            // kept, unlike the cropped branch's FIT_CENTER.
            val fixedHeight = dp2px(150f) // 设置固定高度
            layoutParams.height = fixedHeight
            binding.ivArticleImage.layoutParams = layoutParams

            binding.ivArticleImage.setUrlRound(
                article.surface_url,
                dp2px(12f),
                R.drawable.ic_article_img_default
            )
            binding.ivArticleImage.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        } else {
            // With no image URL the view is gone and takes no space.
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
        // 来源图标组
        val meta_counts = article.meta_data?.size ?: 0
        // Counts meta_data entries, treating null as 0; three entries give "3 来源".
        val sourceText = "${meta_counts} 来源"
        binding.tvArticleSource.text = sourceText

        // 动态添加来源图标
        val distinctSoureIconUrl = article.distinctSourceIconUrl()
        // Icons are cleared before adding, so the group holds at most three.
        binding.ivArticleSourceIconGroup.removeAllViews()
        // Only the first three URLs from distinctSourceIconUrl get an icon, and index 0 takes a
        // different layout from the rest.
        for (i in distinctSoureIconUrl.take(3).withIndex()) {
            val layout =
                if (i.index == 0) R.layout.layout_item_source_icon_nomarigh else R.layout.layout_item_source_icon
            val iconView = LayoutInflater.from(binding.root.context).inflate(
                layout, binding.ivArticleSourceIconGroup, false
            )
            // The view is cast to ImageView, so item_infosource_icon must be an ImageView in both
            // layouts.
            val iconImageView = iconView.findViewById<android.view.View>(R.id.item_infosource_icon)
            (iconImageView as android.widget.ImageView).setUrlRoundedCornersBorder(
                i.value,
                1f,
                ContextCompat.getColor(
                    binding.ivArticleSourceIconGroup.context,
                    com.vallatix.common.R.color.bg_daily_container
                ),
                8f
            )
            binding.ivArticleSourceIconGroup.addView(iconView)
        }

        // 文章来源栏点击
        binding.llArticleSource.click {
            onArticleClickListener?.invoke(article, CLICK_SOURCE)
        }

        // 设置点赞状态
        updateLikeStatus(binding, article.user_has_like)
    }

    /**
     * 更新点赞状态
     */
    private fun updateLikeStatus(binding: IncludeItemTopicArticleContentBinding, isLiked: Boolean) {
        // updateLikeStatusOnly makes the same drawable choice, but it looks the icon up by id
        // instead of through a binding.
        if (isLiked) {
            binding.ivArticleLikeIcon.setImageResource(R.drawable.ic_like_clicked)
        } else {
            binding.ivArticleLikeIcon.setImageResource(R.drawable.ic_like_normal)
        }
    }

    /**
     * 设置剩余文章提示
     */
    private fun setupRemainArticles(binding: ItemMineArticleTrackBinding, data: TopicArticleListData, position: Int) {
        // 只有在有剩余时才显示
        if (data.remain > 0 && sortType == RecommendSortType.PubTime.value) {
            // The bar appears only in PubTime mode with remain above 0. In any other mode the
            // unshown articles get no bar on this card.
            binding.llRemainArticles.visibility = View.VISIBLE
            // The label depends on how many rows were revealed. With 12 articles and remain 10, 2
            // rows are revealed, which is not above the default, so the label is 查看更多（10条更新）.
            // After one click remain is 5 and 7 rows are revealed, giving 继续展开（剩余5条）.
            val remainCount = data.remain

            // 设置剩余文章数量文本
            binding.tvRemainCount.text = if (data.articles.size - data.remain > defaultShowArticleCount) {
                //已展开过，展示 继续展开（剩余N条）
                "继续展开（剩余${remainCount}条）"
            } else {
                //未展开过，展示 查看更多（N条更新）
                "查看更多（${remainCount}条更新）"
            }

            // Each click appends up to five articles after those already shown, then lowers
            // remain by 5 on the shared data object. The new remain can go negative: 3 becomes -2,
            // which hides this bar on the next run and is kept for later binds.
            binding.llRemainArticles.click {
                // 继续展开
                openOtherArticleList(binding,data,binding.llArticlesContainer.childCount)

                // 展开后剩余数量减少
                data.remain = data.remain - 5
                // Calling this again refreshes the label and visibility from the new remain and
                // replaces this click listener.
                setupRemainArticles(binding, data, position)

                // 上报点击事件
                val map = LinkedHashMap<String, Any>()
                map["content_id"] = data.topic_info.topic_id
                map["click_area"] = 4 // 1-标题 2-点赞 3-反馈 4-更多 5-源文
                // remaining_num reports the value after the decrement.
                map["remaining_num"] = data.remain
                map["page_name"] = "mine"
                EventTrack.getInstance().track("App_New_Content_Click", map)
            }
        } else {
            binding.llRemainArticles.visibility = View.GONE
        }
    }

    /**
     * 更新排序类型
     * @param sortType 排序类型
     */
    fun changeSortType(sortType: Int) {
        // Only stores the value; cards already on screen keep their rows and bar until they are
        // bound again.
        this.sortType = sortType
    }

}
