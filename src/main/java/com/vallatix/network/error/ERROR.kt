/*
 * Maps each error to a numeric code and a Chinese message for the user. HTTP failures keep their
 * status code, client-side failures use 1000 to 1006, and not-logged-in uses a negative code, so
 * it cannot collide with either range.
 */
package com.vallatix.network.error

/**
 * 错误码及提示信息
 * HTTP状态码沿用原值，其余为客户端自定义码
 */
enum class ERROR(val code: Int, val errMsg: String) {

    //HTTP状态码
    UNAUTHORIZED(401, "当前请求需要用户验证"),
    FORBIDDEN(403, "服务器拒绝请求"),
    NOT_FOUND(404, "请求的资源不存在"),
    REQUEST_TIMEOUT(408, "请求超时"),
    INTERNAL_SERVER_ERROR(500, "服务器内部错误"),
    BAD_GATEWAY(502, "网关错误"),
    SERVICE_UNAVAILABLE(503, "服务暂不可用"),
    GATEWAY_TIMEOUT(504, "网关超时"),

    //客户端自定义
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "数据解析错误"),
    NETWORD_ERROR(1002, "网络异常，请尝试刷新"),
    SSL_ERROR(1003, "证书校验失败"),
    TIMEOUT_ERROR(1004, "连接超时"),
    UNKNOW_HOST(1005, "无法解析服务器地址"),
    CANCEL_JOB_ERROR(1006, "请求已取消"),

    /**
     * 未登录，与TokenInterceptor刷新失败时使用的-1001一致
     */
    UNLOGIN(-1001, "当前未登录，请先登录")
}
