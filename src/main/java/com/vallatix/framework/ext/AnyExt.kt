package com.vallatix.framework.ext

/**
 * 不检查的类型转换: an unchecked cast of this to T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.saveAsUnChecked(): T {
    return this as T
}
