package com.vallatix.common.model

/**
 * @Description 用户当前关注的topic列表返回对象
 **/

data class GetUserSubTopicListRespData(
    val user_subscribes : MutableList<TopicInfo>,
    val user_sub_topic_num : Int,
    val user_sub_topic_remain : Int,
    val user_sub_topic_total : Int,
)
