/*
 * Forwards navigation to the article detail page to an IMainService that ARouter injects into this
 * singleton on first access. Both overloads end in the same service call.
 */
package com.vallatix.common.provider

import android.annotation.SuppressLint
import android.app.Activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.service.IMainService

/**
 * 首页服务提供类
 */
@SuppressLint("StaticFieldLeak")
object MainServiceProvider {

    @Autowired(name = "/main/service/home")
    lateinit var mainService: IMainService

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * 跳转到文章详情页面
     */
    fun toArticleDetail(context: Activity, url: String, title:String){
        // The three-argument overload always passes true for hideTitle.
        mainService.toArticleDetail(context, url, title,true)
    }

    /**
     * 跳转到文章详情页面
     */
    fun toArticleDetail(context: Activity, url: String, title:String, hideTitle: Boolean){
        mainService.toArticleDetail(context, url, title,hideTitle)
    }

}
