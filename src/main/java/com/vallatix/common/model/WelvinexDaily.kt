/*
 * Holds one daily entry; has_read and generate_status are var, so a held instance can be changed
 * in place.
 */
package com.vallatix.common.model

data class WelvinexDaily(
        val daily_id: String,
        val upper_time : Long,
        val title : String,
        val rec_reason : String,
        var has_read: Boolean,
        val user_sub_channel_cnt :Int,
        val group_topic_cnt: Int,
        val sub_channel_update_cnt: Int,
        val surface_url:String,
        var generate_status:Int,
        val voice_play_address: String)
