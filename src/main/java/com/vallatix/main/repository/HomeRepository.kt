/*
 * Gives the home feature one suspend function per remote call, each passing a call on an
 * ApiInterface client to the inherited requestResponse and returning what it yields. Two clients
 * of the same interface are created with the repository from different base URL constants. Only
 * refreshToken uses the second client; every other function uses the first. The functions share no
 * state beyond these clients, need no call order and pass their maps or headers on unchanged.
 */
package com.vallatix.main.repository

import com.vallatix.common.model.AbTestRespData
import com.vallatix.common.model.AllTopicFeedRespData
import com.vallatix.common.model.GetLatestAppVersionRespData
import com.vallatix.common.model.GetUserPermissionRespData
import com.vallatix.common.model.GetUserSubTopicListRespData
import com.vallatix.common.model.LocalStatus
import com.vallatix.common.model.RecommendRespData
import com.vallatix.common.model.SearchTopicResponseData
import com.vallatix.common.model.TopicCategoryResponse
import com.vallatix.common.model.UpsertUserSubTopicResponseData
import com.vallatix.common.model.User
import com.vallatix.network.ServiceCreator
import com.vallatix.network.api.ApiInterface
import com.vallatix.network.constant.LOGIN_URL
import com.vallatix.network.constant.PUB_URL
import com.vallatix.network.repository.BaseRepository

class HomeRepository : BaseRepository() {
    /**
     * Created once per HomeRepository during construction and used by every function except
     * refreshToken.
     */
    private val service = ServiceCreator.create(PUB_URL, ApiInterface::class.java)
    /**
     * Same interface as service but built from LOGIN_URL, so a token refresh goes to a different
     * base URL from the topic, feed and status calls.
     */
    private val loginService = ServiceCreator.create(LOGIN_URL, ApiInterface::class.java)
    /**
     * Return types are inferred from requestResponse and the matching ApiInterface method, so
     * changing either signature changes what callers of these functions receive.
     */
    suspend fun getTopicCategory() = requestResponse { service.getTopicCategory() }
    suspend fun getTopicFeedList(body: Map<String, Any>) = requestResponse { service.getTopicFeedList(body) }
    /**
     * Takes request headers instead of a body map, unlike the other calls here that take
     * parameters.
     */
    suspend fun anonymousLoginBind(headers: Map<String, String>) = requestResponse { service.anonymousLoginBind(headers) }
    suspend fun refreshToken() = requestResponse { loginService.refreshToken() }
    suspend fun upsertSubTopic(body: Map<String, Any>) = requestResponse { service.upsertSubTopic(body) }
    suspend fun delSubTopic(body: Map<String, Any>) = requestResponse { service.delSubTopic(body) }
    suspend fun reportStatus(body: Map<String, Any>) = requestResponse { service.reportStatus(body) }
    suspend fun getStatus(body: Map<String, Any>) = requestResponse { service.getStatus(body) }
    suspend fun bindJiguangDevice(body: Map<String, Any>) = requestResponse { service.bindJiguangDevice(body) }
    suspend fun getLatestAppVersion(body: Map<String, Any>) = requestResponse { service.getLatestAppVersion(body) }
    suspend fun getUserSubTopicList(body: Map<String, Any>) = requestResponse { service.getUserSubTopicList(body) }
    suspend fun getAllTopicFeedList(body: Map<String, Any>) = requestResponse { service.getAllTopicFeedList(body) }
    suspend fun reportUserBehaviorReq(params: Map<String, Any>) = requestResponse { service.reportUserBehaviorReq(params) }
    suspend fun shieldInfoSource(params: Map<String, Any>) = requestResponse { service.shieldInfoSource(params) }
    suspend fun unshieldInfoSource(params: Map<String, Any>) = requestResponse { service.unshieldInfoSource(params) }
    suspend fun getUserPermission(params: Map<String, Any>) = requestResponse { service.getUserPermission(params) }
    suspend fun getABTestInfo() = requestResponse { service.getAbTestInfo() }
    suspend fun getRecommendFeed(body: Map<String, Any>) = requestResponse { service.getRecommendFeed(body) }
}
