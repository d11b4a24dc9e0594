/*
 * Exception carrying a numeric code and message, taken from an ERROR entry or given directly, with
 * an optional cause.
 */
package com.vallatix.network.error

open class ApiException : Exception {
    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        errCode = error.code
        errMsg = error.errMsg
    }

    constructor(code: Int, msg: String, e: Throwable? = null) : super(e) {
        errCode = code
        errMsg = msg
    }
    var errCode: Int
    var errMsg : String
}
