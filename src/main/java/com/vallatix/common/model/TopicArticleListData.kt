/*
 * Bundles topic info with a page of articles and paging state. It parcels them in one fixed
 * sequence: the TopicInfo record, the article count followed by each article, then remain, then
 * has_more as an int.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class TopicArticleListData(
    val topic_info :TopicInfo,
    val articles :List<ArticleListData>,
    var remain :Int = 0,
    val has_more :Boolean
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // TopicInfo writes itself inline, so its reader must run first on the way back in.
        topic_info.writeToParcel(parcel,flags)
        parcel.writeInt(articles.size)
        for(data in articles){
            data.writeToParcel(parcel,flags)
        }
        parcel.writeInt(remain)
        // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (has_more) 1 else 0)
    }

    companion object{
        @JvmField
        val CREATOR = object:Parcelable.Creator<TopicArticleListData>{
            override fun createFromParcel(parcel: Parcel): TopicArticleListData {
                val topicInfo = TopicInfo.CREATOR.createFromParcel(parcel)
                // For three articles, the count 3 drives exactly three ArticleListData reads.
                val count = parcel.readInt()
                val articles = mutableListOf<ArticleListData>()
                repeat(count){
                    articles.add(ArticleListData.CREATOR.createFromParcel(parcel))
                }
                val remain = parcel.readInt()
                val has_more = parcel.readInt() != 0
                return TopicArticleListData(topicInfo,articles,remain,has_more)
            }

            override fun newArray(size: Int): Array<out TopicArticleListData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
