/*
 * Wraps BDConvert.init in a lazily created singleton; the SYNCHRONIZED lazy mode makes concurrent
 * first reads of instance share one object.
 */
package com.vallatix.common.task

import android.app.Activity
import android.content.Context

import com.bytedance.ads.convert.BDConvert

import kotlin.LazyThreadSafetyMode

class BDAdSdk {
    fun init(context: Context, activity: Activity) {
        BDConvert.init(context, activity)
    }
    companion object {
        val instance: BDAdSdk by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { BDAdSdk() }
    }
}
