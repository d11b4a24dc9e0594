/*
 * Counts a user's saved words, articles, extracts, read history and saved time, each nullable, and
 * moves them through a Parcel by writing a presence flag before every value so the reading
 * constructor can rebuild nulls in the same order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class UserStatistics(
    var word_count: Int? = 0,   //保存的单词数量
    var article_count: Int? = 0,//保存的文章数量
    var saved_seconds: Double? = 0.0, //节约的时间
    var extract_count: Int? = 0,    //摘要数量
    var read_history_count: Int? = 0//阅读历史数量
):Parcelable
{
    // Each value is preceded by a flag: 0 means null, otherwise the value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
        ,
        if (parcel.readInt() == 0) null else parcel.readInt()

        ,
        if (parcel.readInt() == 0) null else parcel.readDouble()
        ,
        if (parcel.readInt() == 0) null else parcel.readInt()
        ,
        if (parcel.readInt() == 0) null else parcel.readInt()

        ) {
    }

    // Must write the five fields in the constructor's order; for example a null word_count writes
    // only 0, and a count of 5 writes 1 then 5.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (word_count==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a var property is not smart cast after its null check.
            parcel.writeInt(word_count!!)
        }
        if (article_count==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(article_count!!)
        }
        if (saved_seconds==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // saved_seconds is the only field written as a Double, matching readDouble in the
            // constructor.
            parcel.writeDouble(saved_seconds!!)
        }
        if (extract_count==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extract_count!!)
        }
        if (read_history_count==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(read_history_count!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStatistics> {
        override fun createFromParcel(parcel: Parcel): UserStatistics {
            return UserStatistics(parcel)
        }

        override fun newArray(size: Int): Array<UserStatistics?> {
            return arrayOfNulls(size)
        }
    }
}
