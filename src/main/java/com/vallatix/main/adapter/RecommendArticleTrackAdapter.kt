/*
 * Renders a list of recommended articles, where each row shows a topic header above one article
 * card. A full bind runs onBindDefViewHolder, which calls setupTopicHeader and then setupArticles;
 * setupArticles fills the card through setupArticleView and registers an exposure event for it.
 * setupArticleView fills the card's image, source icons and tip block. Every click is reported
 * through one of two listener lambdas, as an action constant plus the position given to the bind
 * call. Payload binds use the PAYLOAD_* keys to redraw only the like icon, the title or the
 * subscribe button. Other payload lists fall back to a full bind.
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
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.vallatix.common.model.RecommendItem
import com.vallatix.common.model.TopicInfo
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.adapter.BaseBindViewHolder
import com.vallatix.framework.adapter.BaseRecyclerViewAdapter
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.dp2px
import com.vallatix.framework.ext.gone
import com.vallatix.framework.ext.visible
import com.vallatix.framework.utils.TimeUtils
import com.vallatix.glide.setUrl
import com.vallatix.glide.setUrlRound
import com.vallatix.glide.setUrlRoundedCornersBorder
import com.vallatix.main.R
import com.vallatix.main.databinding.IncludeItemTopicArticleContentBinding
import com.vallatix.main.databinding.ItemRecommendArticleTrackBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import org.json.JSONException

class RecommendArticleTrackAdapter :
    BaseRecyclerViewAdapter<RecommendItem, ViewBinding>() {

    /**
     * Receives the bound item, one of CLICK_ARTICLE, CLICK_LIKE, CLICK_FEEDBACK or CLICK_SOURCE,
     * and the position captured when the row was bound. It stays null-safe: no callback runs until
     * a caller assigns it.
     */
    var onArticleClickListener: ((RecommendItem, String, Int) -> Unit)? = null
    /**
     * Receives CLICK_TOPIC_DETAIL when the row root is tapped, or CLICK_SUBSCRIBE when the
     * subscribe button is tapped. It also gets the item and its bind-time position.
     */
    var onTopicAreaClickListener:((RecommendItem, String, Int)->Unit)?=null
    /**
     * The CLICK_* values are passed as the second listener argument. The PAYLOAD_* values are
     * matched by equality against the payload objects in onBindDefViewHolderWithPayloads.
     */
    companion object{
        const val CLICK_ARTICLE="click_article"
        const val CLICK_LIKE="click_like"
        const val CLICK_SOURCE="click_source"
        const val CLICK_FEEDBACK="click_feedback"
        const val CLICK_UNSUBSCRIBE="click_unSubscribe"
        const val CLICK_REMAIN_COUNT="click_remain_count"
        const val CLICK_TOPIC_DETAIL="click_topic_detail"
        const val CLICK_SUBSCRIBE="click_subscribe"
        //用于局部刷新
        const val PAYLOAD_ARTICLE_TITLE="article_title"
        const val PAYLOAD_TOPIC_SUBSCRIBE_OR_UNSUBSCRIBE="article_topic_subscribe_or_unsubscibe"
        const val PAYLOAD_LIKE_STATUS="like_status"
    }

    /**
     * Delegates to the base class unchanged. getViewBinding ignores viewType, so every row
     * inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding =
        ItemRecommendArticleTrackBinding.inflate(layoutInflater, parent, false)

    /**
     * Full bind. The topic header and the article card are filled first, then the row root gets
     * the topic-detail click.
     */
    override fun onBindDefViewHolder(
        holder: BaseBindViewHolder<ViewBinding>,
        recommendItem: RecommendItem?,
        position: Int
    ) {
        // A null item returns early, so the holder keeps whatever content it showed before.
        recommendItem ?: return
        // This cast holds because getViewBinding only creates ItemRecommendArticleTrackBinding.
        val binding = holder.binding as ItemRecommendArticleTrackBinding
        setupTopicHeader(binding, recommendItem,position)
        setupArticles(binding, recommendItem,position)
        binding.root.click {
            onTopicAreaClickListener?.invoke(recommendItem,CLICK_TOPIC_DETAIL,position)
        }
    }

    /**
     * Partial bind. Each recognised payload string redraws one part of the row. Only an empty
     * list, or a list with no recognised key, triggers a full rebind.
     */
    override fun onBindDefViewHolderWithPayloads(
        holder: BaseBindViewHolder<ViewBinding>,
        topicArticle: RecommendItem?,
        position: Int,
        payloads: List<Any>
    ) {
        topicArticle ?: return
        val binding = holder.binding as ItemRecommendArticleTrackBinding
        // Payloads are applied in list order. A duplicate key just runs its update again.
        // Non-string or unknown payloads match no branch here.
        payloads.forEach {
            when (it) {
                PAYLOAD_LIKE_STATUS -> updateLikeStatusOnly(binding, topicArticle)
                PAYLOAD_ARTICLE_TITLE -> updateArticleTitlesOnly(binding, topicArticle)
                PAYLOAD_TOPIC_SUBSCRIBE_OR_UNSUBSCRIBE->updateSubscribeStatusOnly(binding,topicArticle,position)
            }
        }
        // 情况2：payloads包含已识别的局部更新
        if (payloads.isNotEmpty() && payloads.any {
                it in listOf(
                    PAYLOAD_LIKE_STATUS,
                    PAYLOAD_ARTICLE_TITLE,
                    PAYLOAD_TOPIC_SUBSCRIBE_OR_UNSUBSCRIBE
                )
            }) {
            return // 已处理局部更新，不再全量绑定
        }

        // 情况1：payloads为空（全量更新）  或 情况3：未识别的payload（降级为全量更新）
        onBindDefViewHolder(holder, topicArticle, position)

    }

    /**
     * Picks the clicked or normal drawable from user_has_like. This is the same choice
     * updateLikeStatus makes during a full bind.
     */
    private fun updateLikeStatusOnly(
        binding: ItemRecommendArticleTrackBinding,
        topicArticle: RecommendItem
    ) {
        val articleBinding = binding.topicArticle
        val likeIconRes = if (topicArticle.user_has_like) {
            R.drawable.ic_like_clicked
        } else {
            R.drawable.ic_like_normal
        }
        articleBinding.ivArticleLikeIcon.setImageResource(likeIconRes)
    }

    /**
     * Only the text is replaced. The title typeface set by setupArticleView during the full bind
     * stays on the view.
     */
    private fun updateArticleTitlesOnly(
        binding: ItemRecommendArticleTrackBinding,
        topicArticle: RecommendItem?
    ) {
        val articleBinding = binding.topicArticle
        articleBinding.tvArticleTitle.text = topicArticle?.title ?: ""
    }

    private fun updateArticleImagesOnly(
        binding: ItemRecommendArticleTrackBinding,
        topicArticle: RecommendItem
    ) {
        val articleBinding = binding.topicArticle
        setupArticleImage(articleBinding, topicArticle)
    }

    private fun updateTopicInfoOnly(
        binding: ItemRecommendArticleTrackBinding,
        topicInfo: TopicInfo
    ) {
        binding.tvTopicTitle.text = topicInfo.name
        if (topicInfo.surface_url.isNotEmpty()) {
            binding.ivTopicIcon.setUrlRound(topicInfo.surface_url, 6f.dp2px())
        } else {
            binding.ivTopicIcon.setImageResource(R.drawable.ic_topic_default_loading)
        }
    }
    /**
     * Mirrors the subscribe section of setupTopicHeader. A null topic_info counts as not
     * subscribed. The click listener is only attached in the unsubscribed branch, where the button
     * is visible.
     */
    private fun updateSubscribeStatusOnly(binding: ItemRecommendArticleTrackBinding,
                                          recommendItem: RecommendItem,
                                          position: Int
    ){
        //更新话题订阅按钮
        if(recommendItem.topic_info?.has_subscribe==true){
            binding.subscribeView.gone()
            binding.ivTopicArrow.visible()
        }else{
            binding.subscribeView.visible()
            binding.ivTopicArrow.gone()
            binding.subscribeView.click {
                onTopicAreaClickListener?.invoke(recommendItem,CLICK_SUBSCRIBE,position)
            }
        }
    }
    /**
     * Fills the topic name, the "mine" tag, the topic icon and the subscribe-or-arrow state. A
     * null topic_info gives empty text, a hidden tag, the default icon and a visible subscribe
     * button.
     */
    private fun setupTopicHeader(
        binding: ItemRecommendArticleTrackBinding,
        recommendItem: RecommendItem,
        positon:Int
    ) {
        //话题
        val topicInfo=recommendItem.topic_info
        binding.tvTopicTitle.text = topicInfo?.name

        // 设置我的话题标签
        binding.tvTopicMine.isVisible = topicInfo?.is_mine ?: false
        // The bordered remote icon is used only when surface_url is non-null and non-empty. Every
        // other case resets the view to the default drawable, so a recycled row never keeps the
        // previous topic's image.
        if((topicInfo?.surface_url?.isNotEmpty())==true){
            binding.ivTopicIcon.setUrlRoundedCornersBorder(
                topicInfo?.surface_url,
                1f, // strokeWidth 边框宽度
                ContextCompat.getColor(binding.ivTopicIcon.context, com.vallatix.common.R.color.color_gray_3), // strokeColor 边框颜色
                6f // radius 圆角
            )
        }else{
            binding.ivTopicIcon.setImageResource(R.drawable.ic_topic_default_loading)
        }

        //更新话题订阅按钮
        if(topicInfo?.has_subscribe==true){
            binding.subscribeView.gone()
            binding.ivTopicArrow.visible()
        }else{
            binding.subscribeView.visible()
            binding.ivTopicArrow.gone()
            binding.subscribeView.click {
                onTopicAreaClickListener?.invoke(recommendItem,CLICK_SUBSCRIBE,positon)
            }
        }

    }

    /**
     * Fills the article card and then registers its exposure event. Exposure is tied to the card's
     * root view, not to the whole row, so the topic header does not count toward it.
     */
    private fun setupArticles(
        binding: ItemRecommendArticleTrackBinding,
        topicArticle: RecommendItem,
        position: Int,
    ) {
        //文章信息
        val articleBinding = binding.topicArticle
        setupArticleView(articleBinding, topicArticle,position)
        trackArticleExposure(binding.topicArticle.root, topicArticle, topicArticle.topic_info)
    }


    /**
     * 设置文章内容
     */
    private fun setupArticleView(
        viewBinding: IncludeItemTopicArticleContentBinding,
        article: RecommendItem,
        position:Int
    ) {
        // Tapping the content area reports CLICK_ARTICLE. The like and feedback icons below get
        // their own listeners.
        viewBinding.contentGroup.click {
            onArticleClickListener?.invoke(article, CLICK_ARTICLE,position)
        }
        // 设置发布时间
        viewBinding.tvArticlePubtime.text = TimeUtils.getTimeAgo(article.pub_time) ?: ""

        //设置标题
        viewBinding.tvArticleTitle.typeface =
            ResourcesCompat.getFont(viewBinding.tvArticleTitle.context, R.font.pulse)
        viewBinding.tvArticleTitle.text = article.title ?: ""

        // 设置文章描述
        viewBinding.tvArticleContent.text = article.description ?: ""

        //喜欢
        viewBinding.ivArticleLikeIcon.click {
            onArticleClickListener?.invoke(article, CLICK_LIKE,position)
        }

        //点击不喜欢
        viewBinding.ivArticleFeedbackIcon.click {
            onArticleClickListener?.invoke(article, CLICK_FEEDBACK,position)
        }

        // 设置文章预览图
        setupArticleImage(viewBinding, article)

        // 设置信息源信息
        setupArticleSourceInfo(viewBinding, article,position)

        // 设置文章提示
        setupArticleTip(viewBinding, article)
    }

    /**
     * Hides the whole tip block when tip_title is null or empty. Otherwise the tip shows an
     * optional icon and a styled line of text.
     */
    private fun setupArticleTip(viewBinding: IncludeItemTopicArticleContentBinding,
                                article: RecommendItem
    ) {
        val tip=viewBinding.articleTip
        // Setting visibility in both branches matters because views are recycled. Without the
        // VISIBLE branch, a row that once had no tip would stay hidden.
        if(article.tip_title.isNullOrEmpty()){
            tip.root.visibility=View.GONE
        }else{
            tip.root.visibility=View.VISIBLE
            //icon
            if(article.tip_icon.isNullOrEmpty()){
                tip.ivTipIcon.visibility=View.GONE
            }else{
                tip.ivTipIcon.visibility=View.VISIBLE
                // The non-null assertion holds because the else branch already checked that
                // tip_icon is not null or empty.
                tip.ivTipIcon.setUrl(article.tip_icon!!, R.drawable.ic_topic_default_loading, R.drawable.ic_topic_default_loading)
            }
            //text
            val t=article.tip_title!!
            val desc=article.tip_description
            // The title and description are joined by two spaces. A null description leaves the
            // text ending with those two spaces, for example "New  ".
            val fullText = "$t  ${desc ?: ""}"
            val spannable = SpannableStringBuilder(fullText)
            // The bold span covers only the title. With t = "New", the range 0..3 bolds "New" and
            // leaves the description plain.
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, t.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val titleColor = article.tip_title_color
            // The title colour applies only to the title range, never to the description.
            val textColor = titleColor
            //解析字段给标题设置颜色
            if (textColor != null) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
                // The catch then leaves the title bold but in the view's default colour.
                try {
                    val color = Color.parseColor(textColor)
                    spannable.setSpan(ForegroundColorSpan(color), 0, t.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    // 颜色解析失败时使用默认颜色，不做任何处理
                }
            }
            tip.tvTipText.text=spannable
        }
    }

    /**
     * 设置文章预览图
     */
    private fun setupArticleImage(
        binding: IncludeItemTopicArticleContentBinding,
        article: RecommendItem,
    ) {
        // 判断是使用裁剪后的图片还是原始图片
        val imageUrl=article.cropped_surface_url
        // The cropped branch needs a non-empty URL and both crop sizes above zero. The positive
        // width also keeps the ratio below from dividing by zero.
        if(!imageUrl.isNullOrEmpty()
            && article.cropped_width>0
            && article.cropped_height>0){
            binding.ivArticleImage.isVisible=true
            // 设置剪裁的高宽比，保持图片比例
            val params = binding.ivArticleImage.layoutParams
            val containerWidth = params.width
            //宽度有确定值
            //直接按比例计算高度
            if(containerWidth>0){
                val calculatedHeight =
                    (containerWidth * article.cropped_height.toFloat() / article.cropped_width).toInt()
                params.height = calculatedHeight
                binding.ivArticleImage.layoutParams = params
            }else {
                //自动填充或者MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.ivArticleImage.layoutParams = params
                binding.ivArticleImage.post {
                    val measuredWidth = binding.ivArticleImage.width
                    // If the view still has zero width when the runnable runs, the WRAP_CONTENT
                    // height is kept.
                    if (measuredWidth > 0) {
                        val calculatedHeight =
                            (measuredWidth * article.cropped_height.toFloat() / article.cropped_width).toInt()
                        val finalParams = binding.ivArticleImage.layoutParams
                        finalParams.height = calculatedHeight
                        binding.ivArticleImage.layoutParams = finalParams
                    }
                }
            }
            binding.ivArticleImage.setUrlRoundedCornersBorder(article.cropped_surface_url,
                0f, //stroke
                0,  //边框颜色
                12f  //圆角
            )
            // FIT_CENTER shows the whole cropped image inside the ratio-sized box. The fallback
            // branch instead uses CENTER_CROP in a fixed box.
            binding.ivArticleImage.scaleType=ImageView.ScaleType.FIT_CENTER
        } else if (article.surface_url.isNotEmpty()) {
            binding.ivArticleImage.isVisible=true
            val params = binding.ivArticleImage.layoutParams
            // The uncropped image always gets a fixed 150 dp height. This also replaces any ratio
            // height a recycled view kept from the cropped branch.
            params.height = 150f.dp2px()
            binding.ivArticleImage.layoutParams = params
            binding.ivArticleImage.setUrlRound(article.surface_url,
                12f.dp2px(),
                R.drawable.ic_article_img_default
            )
            binding.ivArticleImage.scaleType=ImageView.ScaleType.CENTER_CROP
        } else {
            // An article with no usable image hides the view completely.
            binding.ivArticleImage.isVisible=false
        }
    }

    /**
     * 设置信息源信息
     */
    private fun setupArticleSourceInfo(
        binding: IncludeItemTopicArticleContentBinding,
        article: RecommendItem,
        position: Int
    ) {
        // The count comes from meta_data. A null list shows "0 来源".
        val size:Int=article.meta_data?.size?:0
        binding.tvArticleSource.text = "$size"+" 来源"

        //最多显示3个来源图标，如果source有重复则只放第一个
        val iconUrls=article.distinctSourceIconUrl()
        //核心：移除所有历史展示的图标视图
        binding.ivArticleSourceIconGroup.removeAllViews()
        val layoutInflater= LayoutInflater.from(binding.root.context)
        // At most three icons are shown. The first is inflated from a different layout resource
        // than the rest.
        iconUrls.take(3).forEachIndexed { index, s ->
            val layoutId=if(index!=0){
                R.layout.layout_item_source_icon
            }else{
                R.layout.layout_item_source_icon_nomarigh
            }
            // attachToRoot is false, and the view is added explicitly at the end of each
            // iteration.
            val newIconView = layoutInflater.inflate(layoutId, binding.ivArticleSourceIconGroup, false)
            // The cast assumes both icon layouts define item_infosource_icon as an ImageView.
            val ivIcon=newIconView.findViewById<View>(R.id.item_infosource_icon)
            (ivIcon as ImageView).setUrlRoundedCornersBorder(
                s,
                1f, // strokeWidth 边框宽度
                ContextCompat.getColor(binding.ivArticleSourceIconGroup.context, com.vallatix.common.R.color.bg_daily_container), // strokeColor 边框颜色
                8f // radius 圆角
            )
            binding.ivArticleSourceIconGroup.addView(newIconView)
        }

        binding.llArticleSource.click {
            onArticleClickListener?.invoke(article, CLICK_SOURCE,position)
        }
        // Applies the like icon here during a full bind. PAYLOAD_LIKE_STATUS repeats only this
        // step.
        updateLikeStatus(binding, article.user_has_like)
    }

    /**
     * 更新喜欢状态显示
     */
    private fun updateLikeStatus(
        binding: IncludeItemTopicArticleContentBinding,
        isLiked: Boolean
    ) {
        //喜欢
        if (isLiked) {
            binding.ivArticleLikeIcon.setImageResource(R.drawable.ic_like_clicked)
        } else {
            binding.ivArticleLikeIcon.setImageResource(R.drawable.ic_like_normal)
        }
    }

    //文章曝光埋点
    private fun trackArticleExposure(
        exposureView: View,
        article: RecommendItem,
        topicInfo: TopicInfo?
    ) {
        // JSONObject.put can throw JSONException. If it does, no exposure view is registered for
        // this bind and the card still renders.
        try {
            val properties =
                EventTrack.getInstance().createPropWithPubParams().apply {
                    // A null topic_info puts null values for the topic fields.
                    put("topic_id", topicInfo?.topic_id)
                    put("topic_name", topicInfo?.name)
                    put("article_type", article.entry_type)
                    put("content_id", article.entry_id)
                    put("page_name", "recommend")
                }
            val exposureConfig = SAExposureConfig(0f, 0.0, false)

            // The event uses the name App_New_Content_Show and the properties built above. It is
            // keyed by the article's entry_id.
            val exposureData = SAExposureData(
                "App_New_Content_Show",
                properties,
                article.entry_id,
                exposureConfig
            )

            // Called on every full bind, so a recycled card view is registered again with the new
            // article's data.
            SensorsDataAPI.sharedInstance().addExposureView(exposureView, exposureData)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
