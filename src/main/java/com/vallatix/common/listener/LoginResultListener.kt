/*
 * Reports login outcomes through two callbacks; the companion constants give integer codes for
 * success, error and cancel.
 */
package com.vallatix.common.listener

interface LoginResultListener {

    companion object {
        const val SUCCESS_CODE = 0
        const val ERROR_CODE = 1
        const val CANCEL_CODE = 2
    }

    fun onLoginSuccess(result: String)
    fun onLoginFailure(error: Int, errorMessage: String)
}
