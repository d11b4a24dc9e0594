package com.vallatix.framework.utils

import androidx.annotation.StringRes
import com.vallatix.framework.helper.VallaTixAppHelper

/**
 * 从资源中获取字符串, through the application's resources. formatArgs fill the string's format
 * specifiers, as in Context.getString.
 */
fun getStringFromResource(@StringRes stringId: Int, vararg formatArgs: Any): String {
    return VallaTixAppHelper.getApplication().getString(stringId, *formatArgs)
}

/**
 * The receiver form, R.string.x.getStringFromResource(). Its JVM name differs, as both forms
 * would compile to the same static method.
 */
@JvmName("getStringFromResourceOf")
fun Int.getStringFromResource(vararg formatArgs: Any): String {
    return VallaTixAppHelper.getApplication().getString(this, *formatArgs)
}
