package com.vallatix.stater

/**
 * 任务状况统计
 */
class TaskStatBean {
    /**
     * situation stays null and count zero until assigned.
     */
    var situation: String? = null //状态
    var count: Int = 0 //数量
}
