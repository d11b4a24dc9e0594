/*
 * Reports a destroy outcome: a result string, or an error code with a message.
 */
package com.vallatix.common.listener

interface DestroyResultListener {
    fun onDestroySuccess(result: String)
    fun onDestroyFailure(error: Int, errorMessage: String)
}
