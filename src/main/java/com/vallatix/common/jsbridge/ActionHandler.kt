/*
 * Takes one JSON command per call from the web page and, by its top-level actionName, turns it
 * into a daily-list refresh broadcast or a call on MusicPlayerManager. The broadcasts go through
 * LocalBroadcastManager on the application context, so they work with either constructor. Only
 * audiodSrc needs the Activity from the one-argument constructor. No branch replies through the
 * callback. A missing or unknown actionName matches no branch and is ignored.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.vallatix.common.audio.MusicPlayerManager
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction

import org.json.JSONException
import org.json.JSONObject

class ActionHandler : BridgeHandler {
    /**
     * Null after the no-argument constructor. Only the audiodSrc branch reads it, and that branch
     * then does nothing.
     */
    private var mActivity: Activity? = null

    constructor(activity: Activity) {
        mActivity = activity
    }

    constructor() {}

    /**
     * params = [
     * {
     * actionName: "readDaily", //阅读日报
     * data: {
     * dailyId: ‘123’,
     *}
     *},
     * {
     * actionName: "openDaily", //打开日报
     * },
     * {
     * actionName: "updateCurrentTime";
     * currentTime:4556
     * },
     * {
     * actionName: "audioPlay",     //播放
     * },
     * {
     * actionName: "audioPause",    //暂停
     * },
     * {
     * actionName: "audioStop",     //停止
     * },
     * {
     * actionName: "audioDestroy",  //销毁
     * },
     * {
     * actionName: "audioPlaybackRate", //播放倍速
     * data: {
     * playRate: ‘2.0’,
     * }
     * },
     * {
     * actionName: "audiodSrc",     //资源链接
     * data: {
     * audioUrl: ‘xxx.mp3’,
     * title:"标题",
     * desc:"描述",
     *imgUrl:"xxx",
     *currentTime: 0,
     *autoPlay: false
     *}
     * },
     * {
     * actionName: "audioSeek",     //跳转到指定位置
     * data: {
     * currentTime: 100 //当前时间 s
     * }
     * },
     * {
     * actionName: "audioTimeUpdate", //当前进度更新
     * },
     * {
     * actionName: "audioError",//播放出错
     * }
     * ]
     */
    override fun handler(data: String, function: CallBackFunction?) {
        try {

            val jsonObject = JSONObject(data)
            when (jsonObject.optString("actionName")) {
                "readDaily" -> {
                    val dataJsonObject = jsonObject.optJSONObject("data")
                    // Null when data is absent, and "" when data has no dailyId. Either value
                    // becomes the dailyId extra.
                    val dailyIdStr = dataJsonObject?.optString("dailyId")
                    LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                        .sendBroadcast(
                            Intent("action_daily_list_refresh")
                                .putExtra("dailyId", dailyIdStr)
                        )
                }

                "openDaily" -> LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                    .sendBroadcast(
                        Intent("action_daily_list_refresh")
                    )

                "updateCurrentTime" -> {
                    // Read from the top level, not from data, and passed on unscaled: currentTime
                    // 4556 gives seekTo(4556). A missing or non-numeric value gives 0.
                    val currentTime = jsonObject.optLong("currentTime")
                    MusicPlayerManager.seekTo(
                        currentTime
                    )
                }

                "audioPlay" -> MusicPlayerManager.play()
                "audioPause" -> MusicPlayerManager.pause()
                "audioDestroy", "audioStop" -> {
                }

                "audioPlaybackRate" -> {
                    val dataJsonObject = jsonObject.optJSONObject("data")
                    // A missing or unparsable playRate falls back to 1.0, and a numeric string
                    // such as '2.0' is coerced to 2.0. Only a missing data object leaves this
                    // null, which skips setSpeed.
                    val spedUpSpeed = dataJsonObject?.optDouble("playRate", 1.0)
                    spedUpSpeed?.let {
                        MusicPlayerManager.setSpeed(it.toFloat())
                    }

                }
                "audiodSrc" -> {
                    // The permission check runs before the source is set, and both need the
                    // Activity.
                    mActivity?.let { activity ->
                        MusicPlayerManager.ensureNotificationPermission(activity)
                        val dataJsonObject = jsonObject.optJSONObject("data")
                        val audioUrl = dataJsonObject?.optString("audioUrl")
                        val dailyTitle = dataJsonObject?.optString("title")
                        val dailyDesc = dataJsonObject?.optString("desc")
                        val dailyImgUrl = dataJsonObject?.optString("imgUrl")
                        val currentTime = dataJsonObject?.optLong("currentTime")
                        // Defaults to false whether the key or the whole data object is missing.
                        val autoPlay = dataJsonObject?.optBoolean("autoPlay", false) ?: false
                        // The text fields are null when data is missing and "" when only their key
                        // is missing. currentTime falls back to 0.
                        MusicPlayerManager.setSrc(
                            activity,
                            audioUrl,
                            dailyTitle,
                            dailyDesc,
                            dailyImgUrl,
                            currentTime ?: 0L,
                            autoPlay
                        )
                    }

                }
                "audioSeek" -> {
                    val dataJsonObject = jsonObject.optJSONObject("data")
                    val currentTime = dataJsonObject?.optLong("currentTime", 0L) ?: 0L
                    // The page sends seconds, and they are multiplied by 1000 here: currentTime
                    // 100 gives seekTo(100000).
                    MusicPlayerManager.seekTo(currentTime * 1000)
                }
            }
        } catch (e: JSONException) {
            // Only parse failures are caught. Exceptions thrown by the player or the broadcast
            // reach the caller.
            e.printStackTrace()
        }
    }
}
