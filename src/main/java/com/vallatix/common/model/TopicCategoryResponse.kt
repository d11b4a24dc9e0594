/*
 * Carries a list of sub-topic categories and parcels it as a count followed by each category's own
 * record, which are read back in the same order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class TopicCategoryResponse (
    val topic_categories :List<SubTopicCategory>
    ):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only the count 0 and reads back as an empty list; a count of 2
        // makes the reader call SubTopicCategory.CREATOR exactly twice.
        parcel.writeInt(topic_categories.size)
        for (category in topic_categories){
            category.writeToParcel(parcel,flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR = object:Parcelable.Creator<TopicCategoryResponse>{
            override fun createFromParcel(parcel: Parcel): TopicCategoryResponse {
                val category_size = parcel.readInt()
                val categories = mutableListOf<SubTopicCategory>()
                repeat(category_size){
                    categories.add(SubTopicCategory.CREATOR.createFromParcel(parcel))
                }
                return TopicCategoryResponse(categories)
            }

            override fun newArray(size: Int): Array<out TopicCategoryResponse?> {
                return arrayOfNulls(size)
            }

        }

    }
}
