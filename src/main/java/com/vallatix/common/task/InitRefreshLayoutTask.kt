/*
 * Registers global default header and footer factories on SmartRefreshLayout; the library calls
 * them for any layout without its own header or footer, so they apply only to layouts created
 * after this runs.
 */
package com.vallatix.common.task

import com.vallatix.stater.task.Task
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 初始化刷新控件
 */
class InitRefreshLayoutTask : Task() {
    override fun run() {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> //全局设置（优先级最低）
            layout.setPrimaryColorsId(
                android.R.color.white
            ) //全局设置主题颜色
            ClassicsHeader(context) //指定为经典Header
        }
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(
                context
            )
        } //指定为经典Footer
    }

    /**
     * No dependsOn override is given, so the task declares no prerequisite tasks.
     */
    override fun needWait(): Boolean {
        return true
    }
}
