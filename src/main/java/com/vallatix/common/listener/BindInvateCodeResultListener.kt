/*
 * Callback that reports a binding attempt's outcome as one boolean.
 */
package com.vallatix.common.listener

interface BindInvateCodeResultListener {
    fun onBindResult(result: Boolean)
}
