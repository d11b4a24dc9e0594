package com.vallatix.framework.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 基于SharedPreferences的键值存储
 * initialize must run first (VallaTixAppHelper.init does it); before that every call throws.
 */
class SPStorageUtil private constructor() {

    companion object {
        private const val SP_NAME = "vallatix_sp_storage"

        /**
         * Callers use both SPStorageUtil.instance and SPStorageUtil.getInstance().
         */
        @get:JvmName("instance")
        val instance: SPStorageUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SPStorageUtil()
        }

        @JvmStatic
        fun getInstance(): SPStorageUtil = instance
    }

    private lateinit var sp: SharedPreferences

    /**
     * Uses the application context, so the store outlives any Activity passed in.
     */
    fun initialize(context: Context) {
        sp = context.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun getStringValueBySP(key: String, defValue: String): String {
        return sp.getString(key, defValue) ?: defValue
    }

    fun putStringValueBySP(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun getIntValueBySP(key: String, defValue: Int): Int {
        return sp.getInt(key, defValue)
    }

    fun putIntValueBySP(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getLongValueBySP(key: String, defValue: Long): Long {
        return sp.getLong(key, defValue)
    }

    fun putLongValueBySP(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    fun getBooleanValueBySP(key: String, defValue: Boolean): Boolean {
        return sp.getBoolean(key, defValue)
    }

    fun putBooleanValueBySP(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getFloatValueBySP(key: String, defValue: Float): Float {
        return sp.getFloat(key, defValue)
    }

    fun putFloatValueBySP(key: String, value: Float) {
        sp.edit().putFloat(key, value).apply()
    }

    fun removeValueBySP(key: String) {
        sp.edit().remove(key).apply()
    }

    /**
     * Removes every key that starts with prefix in one edit; other keys stay.
     */
    fun removeKeysWithPrefix(prefix: String) {
        val editor = sp.edit()
        sp.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
        editor.apply()
    }
}
