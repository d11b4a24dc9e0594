/*
 * Callback for an expand-or-collapse click, which receives the expand state.
 */
package com.vallatix.common.view

interface OnExpandableListener{

    /**
     * 展开和取消展开换行
     */
    fun onExpandViewClick(isExpand:Boolean)
}
