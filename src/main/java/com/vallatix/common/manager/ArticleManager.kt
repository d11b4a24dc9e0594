/*
 * Keeps one process-wide snapshot of an article list's query state and turns it into JSON for a
 * web view. Saving replaces the whole snapshot and keeps only each article's id and type. Reading
 * copies the snapshot into a new DataFowWebView and serializes it with Gson, so a save must come
 * first for a read to carry real data.
 */
package com.vallatix.common.manager

import com.vallatix.common.model.ArticleListData
import com.vallatix.eventtrack.EventTrack
import com.google.gson.Gson

class ArticleManager {
    companion object {
        /**
         * Single shared instance, built on first access under a lock.
         */
        val instance: ArticleManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ArticleManager() }
    }
    /**
     * Empty defaults, so a read before any save serializes this empty state.
     */
    private var dataFowWebView = DataFowWebView(
        sortType = 0,
        unread = false,
        cursor = "",
        channelIds = mutableListOf(),
        infoSourceId = "",
        infos = mutableListOf(),
        infoSourceType = "",
    )

    fun saveDataForWebView(
        sortType: Int,
        unread: Int,
        cursor: String,
        channelIds: List<String>,
        infoSourceId: String,
        articleList: List<ArticleListData>,
        infoSourceType: String?,
    ) {
        var tempInfos: MutableList<EntryData> = mutableListOf()

        // Each article yields its id, a type that defaults to 0 when null, and an empty channel
        // id; an article that throws while being mapped is skipped.
        articleList.forEach { element ->
            try {
                tempInfos.add(
                    EntryData(
                        element.entry_id,
                        element.entry_type ?: 0,
                        ""
                    )
                )
            } catch (_: Exception) {
            }
        }

        // Any nonzero unread value, such as 2, is stored as true.
        this.dataFowWebView = DataFowWebView(
            sortType,
            unread != 0,
            cursor,
            channelIds,
            infoSourceId,
            tempInfos,
            infoSourceType
        )

    }

    fun getDataForWebView(): String {
        var str = ""
        try {
            str = Gson().toJson(
                DataFowWebView(
                    dataFowWebView.sortType,
                    dataFowWebView.unread,
                    dataFowWebView.cursor,
                    dataFowWebView.channelIds,
                    dataFowWebView.infoSourceId,
                    dataFowWebView.infos,
                    dataFowWebView.infoSourceType,
                )
            )

        } catch (e: Exception) {
            e.printStackTrace()
            EventTrack.getInstance().trackError(mapOf("error" to e.toString()))
        }
        // Empty string when serialization failed.
        return str
    }

    fun saveDataForWebView(
        sortType: Int,
        unread: Int,
        cursor: String,
        channelIds: List<String>,
        infoSourceId: String,
        infos: List<ArticleListData>,
    ) {
        // Stores an empty source type.
        this.saveDataForWebView(
            sortType,
            unread,
            cursor,
            channelIds,
            infoSourceId,
            infos,
            ""
        )
    }
}
