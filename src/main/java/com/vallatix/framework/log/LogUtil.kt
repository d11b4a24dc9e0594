package com.vallatix.framework.log

import android.util.Log

/**
 * 日志工具，基于android.util.Log
 * The one-argument forms log under DEFAULT_TAG.
 */
object LogUtil {
    private const val DEFAULT_TAG = "VallaTix"

    fun d(msg: String) {
        d(DEFAULT_TAG, msg)
    }

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun i(msg: String) {
        i(DEFAULT_TAG, msg)
    }

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    fun w(msg: String) {
        w(DEFAULT_TAG, msg)
    }

    fun w(tag: String, msg: String?) {
        Log.w(tag, msg.toString())
    }

    fun e(msg: String) {
        e(DEFAULT_TAG, msg)
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
