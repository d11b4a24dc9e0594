/*
 * Groups the app's login and account network calls. Each suspend function wraps one ApiInterface
 * call in the inherited requestResponse and returns its nullable result, typed as User, a
 * response-data class or Any. Login, verification-code, logout, account-deregistration and
 * user-info calls go through the LOGIN_URL service. Invite and welfare-code calls go through the
 * PUB_URL service. None of these methods share mutable state, but all must be called from a
 * coroutine.
 */
package com.vallatix.login

import com.vallatix.common.model.BindWelfareCodeRespData
import com.vallatix.common.model.GetUserInviteStatusRespData
import com.vallatix.common.model.User
import com.vallatix.network.ServiceCreator
import com.vallatix.network.api.ApiInterface
import com.vallatix.network.constant.LIBRARY_URL
import com.vallatix.network.constant.LOGIN_URL
import com.vallatix.network.constant.PUB_URL
import com.vallatix.network.repository.BaseRepository

class LoginRepository : BaseRepository() {

    /**
     * Created once when the repository is constructed, so every call on this instance reuses the
     * same LOGIN_URL client.
     */
    private val service = ServiceCreator.create(LOGIN_URL, ApiInterface::class.java)

    private val userService = ServiceCreator.create(LIBRARY_URL, ApiInterface::class.java)

    /**
     * Built from the same ApiInterface but with the PUB_URL base, so invite and welfare-code
     * endpoints resolve against a different host path than login.
     */
    private val pubService = ServiceCreator.create(PUB_URL, ApiInterface::class.java)

    //登录
    suspend fun login(params: MutableMap<String, Any>): User? {
        // The caller must handle a null User, since requestResponse yields a nullable result.
        return requestResponse {
            service.login(params)
        }
    }

    //手机号密码登录
    suspend fun loginByPwd(params: MutableMap<String, Any>): User? {
        return requestResponse {
            service.loginByPwd(params)
        }
    }

    //获取验证码
    suspend fun getYzmPost(params: MutableMap<String, Any>): Any? {
        return requestResponse {
            service.getYzmPost(params)
        }
    }

    //极光登录
    suspend fun loginByJiguang(
        headers: MutableMap<String, Any>,
        params: MutableMap<String, Any>
    ): User? {
        return requestResponse {
            // Headers travel separately from the body params, so callers must supply both maps.
            service.auroraLogin(headers, params)
        }
    }

    //微信登录
    suspend fun loginByWeChat(
        headers: MutableMap<String, Any>,
        params: MutableMap<String, Any>
    ): User? {
        return requestResponse {
            service.wechatLogin(headers, params)
        }
    }

    //登出
    suspend fun logout(): Any? {
        return requestResponse {
            service.logout()
        }
    }

    /**
     * 注销账号
     *
     */
    suspend fun destroyAccount(headerMap: MutableMap<String, Any>): Any? {
        return requestResponse {
            // The map is passed by name as headers, and no body params are sent.
            service.destroyAccount(headers = headerMap)
        }
    }

    //获取个人信息
    suspend fun getUserInfo(): User? {
        return requestResponse {
            service.getUserInfo()
        }
    }

    //绑定邀请码
    suspend fun bindInvite(params: MutableMap<String, Any>): Any? {
        return requestResponse {
            pubService.bindInvite(params)
        }
    }

    //绑定福利码
    suspend fun bindWelfareCode(params: MutableMap<String, Any>): BindWelfareCodeRespData? {
        // Unlike bindInvite, this returns typed response data rather than Any.
        return requestResponse {
            pubService.bindWelfareCode(params)
        }
    }

    //是否绑定邀请码
    suspend fun checkBindInvite(params: MutableMap<String, Any>): Any? {
        return requestResponse {
            pubService.checkBindInvite(params)
        }
    }

    //加入邀请方队列
    suspend fun joinInviteQueue(params: MutableMap<String, Any>): Any? {
        return requestResponse {
            pubService.joinInviteQueue(params)
        }
    }

    //用户获取自己邀请码状态信息
    suspend fun getUserInviteStatus(params: MutableMap<String, Any>): GetUserInviteStatusRespData?{
        return requestResponse {
            pubService.getUserInviteStatus(params)
        }
    }

}
