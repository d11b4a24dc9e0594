/*
 * IOException carrying an ERROR entry's code and message with an optional cause; ExceptionHandler
 * maps it to NETWORD_ERROR and shows a toast.
 */
package com.vallatix.network.error

import java.io.IOException

class NoNetWorkException : IOException {
    var errCode: Int
    var errMsg : String
    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        errCode = error.code
        errMsg = error.errMsg
    }
}
