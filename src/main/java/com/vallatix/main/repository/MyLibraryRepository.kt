/*
 * Exposes library warehouse-info and tag create, delete and list operations as suspend calls, each
 * wrapping one ApiInterface request in BaseRepository's requestResponse, so callers get that
 * wrapper's result, not the raw response.
 */
package com.vallatix.main.repository

import com.vallatix.common.model.LibraryDetailInfo
import com.vallatix.common.model.LibraryTagInfo
import com.vallatix.common.model.LibraryTagInfoList
import com.vallatix.network.ServiceCreator
import com.vallatix.network.api.ApiInterface
import com.vallatix.network.constant.LIBRARY_URL
import com.vallatix.network.repository.BaseRepository

/**
 * 功能：我的库的Repository类
 */
class MyLibraryRepository : BaseRepository() {
    /**
     * Built once per repository for LIBRARY_URL and shared by all four calls.
     */
    private val libraryService = ServiceCreator.create(LIBRARY_URL, ApiInterface::class.java)

    suspend fun queryWareHouseInfo() = requestResponse { libraryService.queryWareHouseInfo() }

    suspend fun createLibraryTag(body: Map<String, Any>) = requestResponse { libraryService.createLibraryTag(body) }

    suspend fun deleteLibraryTag(body: Map<String, Any>) = requestResponse { libraryService.deleteLibraryTag(body) }

    suspend fun getLibraryTagList() = requestResponse { libraryService.getLibraryTagList() }
}
