/*
 * Wraps the SensorsDataAPI SDK in one lazily created shared object that adds a map of common
 * properties to the events it sends. init is the only place that starts the SDK, so it must run
 * before the other calls. bindUserID, logout and setCommonProperties change the common map. Each
 * event, timer end and exposure first copies that map through createPropWithPubParams and then
 * lays the caller's properties over it, so the caller's keys win. track and trackError run on one
 * background thread, while timers and exposures run on the caller's thread.
 */
package com.vallatix.eventtrack

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

class EventTrack {

    private val URL_TEST = "https://datasink.example/sa?project=default&token=YOUR_SA_TOKEN"
    private val URL_ONLINE = "https://datasink.example/sa?project=production&token=YOUR_SA_TOKEN"
    private val DEFAULT_VIEW_SHOUW_RATE = 1f
    private val DEFAULT_VIEW_STAY_TIME = 1.0
    private val DEFAULT_VIEW_REPEATED_BOOLEAN = true

    /**
     * The map is replaced, never mutated: each += builds a new read-only map and reassigns it.
     */
    private var commonProperties: Map<String, Any?> = mutableMapOf()

    private val defaultExposureConfig: SAExposureConfig = SAExposureConfig(
        DEFAULT_VIEW_SHOUW_RATE,
        DEFAULT_VIEW_STAY_TIME,
        DEFAULT_VIEW_REPEATED_BOOLEAN
    )

    companion object {
        // Created on first access; SYNCHRONIZED gives concurrent first callers the same object.
        val instance: EventTrack by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            EventTrack()
        }
        // Lets Java callers reach the singleton as EventTrack.sharedInstance().
        @JvmStatic @JvmName("sharedInstance") fun getInstance() = instance
    }

    fun init(context : Context, isDebug: Boolean, map: Map<String, Any?>){
        // Replaces any common properties set earlier instead of merging with them.
        this.commonProperties = map
        val saCfg = SAConfigOptions(URL_ONLINE)
        saCfg.setAutoTrackEventType(15)
        saCfg.enableLog(  isDebug )
        saCfg.enableTrackPageLeave(true, true)
        saCfg.enableAutoAddChannelCallbackEvent(true)
        saCfg.enableTrackPush(true)
        SensorsDataAPI.startWithConfigOptions( context, saCfg)
    }

    fun setCommonProperties(properties: Map<String, Any?>) {
        properties.forEach {
            try {
                // Later values override earlier ones per key, e.g. {"uid":"1"} plus
                // {"uid":"2","a":3} gives {"uid":"2","a":3}.
                commonProperties+= (Pair(it.key, it.value))
            }catch (e:Exception){}
        }
    }
    fun bindUserID(userId: String){
        SensorsDataAPI.sharedInstance().login(userId)
        try {
            // Later events carry the user id as the common property uid.
            commonProperties+= (Pair("uid", userId))
        }catch (e:Exception){}
    }
    fun logout(){
        SensorsDataAPI.sharedInstance().logout()
        try {
            // Overwrites uid rather than removing the key, so later events still carry a uid
            // entry.
            commonProperties+= (Pair("uid", ""))
        }catch (e:Exception){}
    }

    fun trackAppInstall(channel: String, trackInfo : String) {
        try {
            val properties = createPropWithPubParams()
            properties.put("DownloadChannel", channel)
            properties.put("trackInfo", trackInfo)
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
            val list: MutableList<SensorsDataAPI.AutoTrackEventType> = ArrayList()
            list.add(SensorsDataAPI.AutoTrackEventType.APP_START)
            list.add(SensorsDataAPI.AutoTrackEventType.APP_END)
            list.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
            list.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK)
            // Auto tracking of start, end, screen view and click events is switched on only after
            // the install event is recorded.
            SensorsDataAPI.sharedInstance().enableAutoTrack(list)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val deviceId: String
        get() = try {
            // Any exception from the SDK yields an empty string instead of propagating.
            SensorsDataAPI.sharedInstance().getPresetProperties().optString("\$device_id")
        } catch (e: Exception) {
            ""
        }

    private val executor: ExecutorService by lazy {
        // A single worker thread hands queued events to the SDK in the order they were submitted.
        Executors.newSingleThreadExecutor()
    }

    private fun execute(inv: () -> (Unit)) {
        executor.execute {
            // Failures are discarded, so a throwing task never reaches the executor.
            runCatching {
                inv()
            }.onFailure {}
        }
    }

    @JvmOverloads
    fun track(eventName: String, properties: Map<String, Any?>? = null) {
        execute {
            try {
                // Common properties are read when the task runs, not when track is called, so a
                // bindUserID issued in between may already be reflected.
                val propsJson = createPropWithPubParams()
                properties?.forEach {
                    // Caller keys override common ones: common uid "42" with properties uid "7"
                    // sends "7".
                    propsJson.put(it.key, it.value)
                }
                SensorsDataAPI.sharedInstance().track(eventName, propsJson)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun trackError(properties: Map<String, Any?>?) {
        execute {
            // The outer task only queues the inner track task, so the error event goes behind
            // whatever was queued in the meantime.
            track("CatchException", properties)
        }
    }

    /**
     * 页面浏览计时
     */
    fun trackTimerStart(pageName: String) {
        SensorsDataAPI.sharedInstance().trackTimerStart(pageName)
    }

    fun trackTimerPause(pageName: String) {
        SensorsDataAPI.sharedInstance().trackTimerPause(pageName)
    }

    fun trackTimerResume(pageName: String) {
        SensorsDataAPI.sharedInstance().trackTimerResume(pageName)
    }

    fun trackTimerEnd(pageName: String, properties: JSONObject?) {
        try {
            val propsJson = createPropWithPubParams()
            // This runs on the caller's thread, and mergeJSON lets the caller's properties
            // override the common ones.
            SensorsDataAPI.sharedInstance().trackTimerEnd(
                pageName,
                if (properties != null) mergeJSON(propsJson, properties) else propsJson
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    fun mergeJSON(obj1: JSONObject, obj2: JSONObject): JSONObject {
        // Round-trips obj1 through its string form, so the result is a copy and obj1 is left
        // unchanged. Values from obj2 are put in as they are and replace keys of the same name.
        val merge = JSONObject(obj1.toString())
        val it: Iterator<*> = obj2.keys()
        while (it.hasNext()) {
            val key = it.next() as String
            merge.put(key, obj2[key])
        }
        return merge
    }

    fun addExposureListView(
        eventName: String,
        view: View,
        exposureIdentifier: String,
        propertyMap: Map<String, String>?
    ) {
        // Uses the default rate, stay time and repeat flag with the caller's own identifier.
        addExposureView(
            eventName,
            view,
            propertyMap,
            DEFAULT_VIEW_SHOUW_RATE,
            DEFAULT_VIEW_STAY_TIME,
            DEFAULT_VIEW_REPEATED_BOOLEAN,
            exposureIdentifier
        )
    }

    fun addExposureView(eventName: String, view: View) {
        // The view's string form serves as the exposure identifier.
        this.addExposureView(
            eventName,
            view,
            mutableMapOf(),
            DEFAULT_VIEW_SHOUW_RATE,
            DEFAULT_VIEW_STAY_TIME,
            DEFAULT_VIEW_REPEATED_BOOLEAN,
            view.toString()
        )
    }

    /**
     * 曝光
     *
     * @param eventName            string key
     * @param view                 曝光View
     * @param propertyMap          map
     * @param areaRate             曝光比率
     * @param stayDuration         曝光时间
     * @param repeated             是否重复曝光
     * @param exposureIdentifier   曝光标识
     */
    fun addExposureView(
        eventName: String,
        view: View,
        propertyMap: Map<String, String>?,
        areaRate: Float,
        stayDuration: Double,
        repeated: Boolean,
        exposureIdentifier: String
    ) {
        // Common properties go in first, so entries in propertyMap replace ones with the same
        // name.
        val jsonObject = createPropWithPubParams()
        try {
            propertyMap?.keys?.forEach {
                jsonObject.put(it, propertyMap[it])
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A new config is built on each call from the values passed in.
        val saExposureConfig = SAExposureConfig(areaRate, stayDuration, repeated)
        val saExposureData = SAExposureData(eventName, jsonObject, exposureIdentifier, saExposureConfig)
        SensorsDataAPI.sharedInstance().addExposureView(view, saExposureData)
    }

    fun createPropWithPubParams() : JSONObject {
        val propsJson = JSONObject()
        commonProperties.forEach {
            try {
                // A failing put skips only that entry, and the rest of the map is still copied.
                propsJson.put(it.key, it.value)
            }catch (e:Exception){}
        }
        return propsJson
    }
}
