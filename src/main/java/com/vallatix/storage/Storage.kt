/*
 * Wraps an MMKV key-value store in a lazily created singleton. One of the initialize overloads
 * must run first to set mmKv; after that, put writes values and get reads them back by key.
 */
package com.vallatix.storage

import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.LazyThreadSafetyMode

class Storage private constructor() {

    /**
     * Reading this before any initialize call throws UninitializedPropertyAccessException.
     */
    lateinit var mmKv: MMKV

    fun initialize(context: Context) {
        MMKV.initialize(context)
        mmKv = MMKV.defaultMMKV()
    }
    fun initialize(context: Context, buisinessName:String) {
        MMKV.initialize(context)
        // Opens a store named by buisinessName in multi-process mode, not the default store.
        mmKv = MMKV.mmkvWithID(buisinessName,MMKV.MULTI_PROCESS_MODE )
    }
    fun put(key: String, value: Any) {
        // A value of any other type matches no branch and is not written.
        when (value) {
            is String -> mmKv.encode(key, value)
            is Int -> mmKv.encode(key, value)
            is Boolean -> mmKv.encode(key, value)
            is Long -> mmKv.encode(key, value)
            is Float -> mmKv.encode(key, value)
            is Double -> mmKv.encode(key, value)
        }
    }

    inline fun <reified T> get(key: String, defaultValue: T): T {
        // The reified T selects the decode call, so get("n", 0) infers Int and calls decodeInt;
        // any other type throws.
        return when (T::class) {
            String::class -> mmKv.decodeString(key, defaultValue as String?)
            Int::class -> mmKv.decodeInt(key, defaultValue as Int)
            Boolean::class -> mmKv.decodeBool(key, defaultValue as Boolean)
            Long::class -> mmKv.decodeLong(key, defaultValue as Long)
            Float::class -> mmKv.decodeFloat(key, defaultValue as Float)
            Double::class -> mmKv.decodeDouble(key, defaultValue as Double)
            else -> throw IllegalArgumentException("Unsupported type")
        } as T
    }


    companion object {
        val instance: Storage by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Storage() }
        @JvmStatic @JvmName("sharedInstance") fun getInstance() = instance
    }
}
