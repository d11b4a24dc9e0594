/*
 * ARouter provider contract for opening an article detail page from an Activity; the title is
 * hidden unless hideTitle is passed as false.
 */
package com.vallatix.common.service

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

interface IMainService: IProvider {
    fun toArticleDetail(context: Activity, url: String, title: String, hideTitle: Boolean = true)
}
