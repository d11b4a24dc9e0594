package com.vallatix.network.response

/**
 * @param data 数据
 * @param code 返回码
 * @param msg 返回消息, ""-消息为空
 */
data class BaseResponse<T>(
        val data: T,
        val code: Int = 0,
        var msg: String = ""
) {
    /**
     * API请求是否失败
     * @return true 请求失败，false 请求成功
     */
    fun isFailed(): Boolean {
        // Any nonzero code, including negative ones, counts as failure.
        return code != 0
    }
}
