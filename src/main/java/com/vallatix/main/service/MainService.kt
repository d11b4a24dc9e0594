/*
 * Exposes the main module's IMainService through an ARouter route so other modules can open an
 * article page; toArticleDetail passes its arguments straight to WebPageActivity.start.
 */
package com.vallatix.main.service

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import com.vallatix.common.service.IMainService
import com.vallatix.main.ui.web.WebPageActivity

@Route(path = "/main/service/home")
class MainService: IMainService {
    override fun toArticleDetail(context: Activity, url: String, title: String, hideTitle: Boolean) {
        WebPageActivity.start(context, url, title, hideTitle)
    }

    override fun init(context: Context?) {

    }
}
