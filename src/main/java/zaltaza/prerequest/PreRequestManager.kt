/*
 * Decides, per scene, whether to prefetch responses for a URL and stores them in the user
 * key-value store. A subclass names its scene and builds the tasks. preRequest then checks the
 * config and the path regex, and then either the good-device-with-Wi-Fi shortcut or the exposure
 * thresholds. It runs each task that is neither cached nor already in flight. exposeScene and
 * preRequest record the scene and entrance exposures that those thresholds are computed from. All
 * subclasses share the companion's pendingRequests map, and each step reports a user-track event
 * through trackEvent.
 */
package zaltaza.prerequest

import android.net.Uri
import app.zaltaza.rust.ZaltazaRustManager
import app.request2.ResponseCallback
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.norriren.framework.utils.NetworkUtils
import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.ZaltazaLog
import com.ss.android.lark.zaltaza.base.ZaltazaSafeUtils
import com.ss.android.lark.zaltaza.rustwrapper.usertrack.Action
import com.ss.android.lark.zaltaza.userstrategy.settings.ZaltazaUserStrategyConfig
import com.ss.android.lark.zaltaza.userstrategy.settings.PreRequestConfig
import com.ss.android.lark.zaltaza.userstrategy.settings.PreRequestThreshold
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import scenestrategy.MessageCardScene
import scenestrategy.MessageScene
import scenestrategy.SceneStrategy

/**
 * 预请求管理器
 */
abstract class PreRequestManager {
    companion object {
        /**
         * In-flight prefetches keyed by task url, shared by every subclass. The value is always
         * true, so only presence matters. An entry is added before execute and removed in both
         * callbacks, so the same url seen in between takes the use_pool branch.
         */
        val pendingRequests = ConcurrentHashMap<String, Boolean>()

        /**
         * Builds the monitor event: the scene fields go into param, latency into its own object,
         * and error together with the request url into another. Each optional object stays null
         * when its argument is null, so only error events carry the url.
         */
        @JvmStatic
        fun trackEvent(
            scene: SceneStrategy,
            sceneName: String,
            action: String,
            url: String,
            latency: Long? = null,
            error: String? = null,
            goodDeviceWithWifi: Boolean? = null,
        ) {
            // 基本信息：用户场景、当前在哪个页面、当前执行什么操作
            val param = JSONObject()
            ZaltazaSafeUtils.safePut(param, "lark_scene", scene.getLarkScene())
            ZaltazaSafeUtils.safePut(param, "scene", sceneName)
            ZaltazaSafeUtils.safePut(param, "action", action)
            if (goodDeviceWithWifi != null) {
                ZaltazaSafeUtils.safePut(param, "good_device_with_wifi", goodDeviceWithWifi)
            }
            // 预拉请求耗时
            val value = latency?.let {
                JSONObject().apply {
                    ZaltazaSafeUtils.safePut(this, "latency", it)
                }
            }
            // 收集错误信息
            val errorValue = error?.let {
                JSONObject().apply {
                    ZaltazaSafeUtils.safePut(this, "error", it)
                    // 带上请求url信息
                    ZaltazaSafeUtils.safePut(this, "url", url)
                }
            }
            logTrack("zaltaza_user_track", param, value, errorValue)
        }

        /**
         * Writes the event to the UserStrategy log as "name <param> <value> <error>", leaving out
         * null parts, then reports the same objects to the monitor.
         */
        private fun logTrack(
            eventName: String,
            param: JSONObject?,
            value: JSONObject?,
            errorValue: JSONObject?,
        ) {
            val debugLog = StringBuilder().apply {
                append(eventName)
                append(param?.let { " <$it>" } ?: "")
                append(value?.let { " <$it>" } ?: "")
                append(errorValue?.let { " <$it>" } ?: "")
            }.toString()
            ZaltazaLog.logInfoWithTag("UserStrategy", debugLog)
            MGCommon.reportMonitorEvent(eventName, param, value, errorValue)
        }
    }

    // 场景名
    abstract val sceneName: String
    // 构造预请求
    abstract fun buildPreRequests(url: String): List<PreRequestTask>

    fun preRequest(
        config: ZaltazaUserStrategyConfig,
        scene: SceneStrategy,
        url: String,
    ) {
        val preRequestConfig = config.getPreRequestConfig(sceneName)
        if (preRequestConfig == null) {
            log("preRequestConfig is null <$url>")
            return
        }
        if (!isPathMatched(preRequestConfig, url)) {
            return
        }
        // Counted as an entrance exposure, which is the denominator of the exposure rate. It is
        // recorded before the task list or the pool size is checked.
        ZaltazaRustManager.userScopeInfo.recordExposure(scene, sceneName, Action.ExposeEntrance)
        trackEvent(scene, sceneName, "expose_entrance", url)
        val preRequests = buildPreRequests(url)
        if (preRequests.isEmpty()) {
            log("pre requests is empty <$url>")
            return
        }
        // Checked once per call, before the loop: while six or more urls are in flight nothing
        // starts, but the tasks of one call are all added without a further check.
        if (pendingRequests.size > 5) {
            log("reach max request count: <$url>")
            return
        }
        var eventTracked = false
        val goodDeviceWithWifi: Boolean
        // 优先判断设备档次和Wi-Fi环境
        if (!MGCommon.isLowEndDevice && NetworkUtils.isWifiConnected(MGCommon.getApplication())) {
            log("hit good device with wifi: <$url>")
            goodDeviceWithWifi = true
        } else {
            if (!isExposureThresholdReached(config, preRequestConfig, scene, url)) {
                return
            }
            goodDeviceWithWifi = false
        }
        preRequests.forEach { preRequest ->
            if (ZaltazaRustManager.userKvStore.getString(preRequest.url) != null) {
                log("cache not expired <$url>") // 本地有缓存，跳过预请求
                trackEvent(
                    scene,
                    sceneName,
                    "pre_request_use_cache",
                    url
                )
            } else {
                val pendingRequest = pendingRequests[preRequest.url]
                if (pendingRequest == null) {
                    // Marked before execute so that a second call for the same url, arriving
                    // before the callback, goes to the use_pool branch.
                    pendingRequests[preRequest.url] = true
                    // pre_request is reported at most once per call, even when several tasks
                    // start.
                    if (!eventTracked) {
                        trackEvent(
                            scene,
                            sceneName,
                            "pre_request",
                            url,
                            goodDeviceWithWifi = goodDeviceWithWifi
                        )
                        eventTracked = true
                    }
                    // Start time for the latency reported on success.
                    val timestamp = System.currentTimeMillis()
                    preRequest.execute(object : ResponseCallback<JsonElement>() {
                        override fun onError(error: Throwable?) {
                            trackEvent(
                                scene,
                                sceneName,
                                "pre_request_failed",
                                url,
                                error = error?.message
                            )
                            log("pre_request error: ${error?.toString()} <$url>")
                            // Removing the entry lets a later call retry this url; nothing is
                            // stored on error.
                            pendingRequests.remove(preRequest.url)
                            // 预请求失败计数
                            MGCommon.LogBuffer.preRequestFailedCount++
                        }

                        override fun onSuccess(response: JsonElement?) {
                            // A null body is reported as a failure, but it still goes through the
                            // removal and the success counter below.
                            if (response == null) {
                                trackEvent(
                                    scene,
                                    sceneName,
                                    "pre_request_failed",
                                    url,
                                    error = "response is null"
                                )
                            } else {
                                val latency = System.currentTimeMillis() - timestamp
                                trackEvent(
                                    scene,
                                    sceneName,
                                    "pre_request_success",
                                    url,
                                    latency = latency
                                )
                                // Stored as JSON text under the task url; expiredSeconds is turned
                                // into milliseconds, e.g. 300 becomes 300000.
                                val json = Gson().toJson(response)
                                ZaltazaRustManager.userKvStore.setStringWithExpire(
                                    preRequest.url,
                                    json,
                                    preRequestConfig.expiredSeconds * 1000.toLong()
                                )
                            }
                            pendingRequests.remove(preRequest.url)
                            // 预请求完成计数
                            MGCommon.LogBuffer.preRequestSuccessCount++
                        }
                    })
                } else {
                    log("pre requesting <$url>")
                    trackEvent(
                        scene,
                        sceneName,
                        "pre_request_use_pool",
                        url
                    )
                }
            }
        }
    }

    /**
     * Returns true only when the scene has config and the url matches. In that case it records an
     * ExposeScene exposure, the count that isExposureThresholdReached checks against its count and
     * rate thresholds.
     */
    fun exposeScene(
        config: ZaltazaUserStrategyConfig,
        url: String,
        scene: SceneStrategy,
    ): Boolean {
        val mapper = config.getPreRequestConfig(sceneName)
        if (mapper == null) {
            log("config is null <$url>")
            return false
        }
        if (!isPathMatched(mapper, url)) {
            return false
        }
        ZaltazaRustManager.userScopeInfo.recordExposure(scene, sceneName, Action.ExposeScene)
        trackEvent(scene, sceneName, "expose_scene", url)
        return true
    }

    // 路径（含查询参数）是否匹配配置的正则
    private fun isPathMatched(
        mapper: PreRequestConfig,
        url: String,
    ): Boolean {
        // An empty regex matches nothing rather than everything.
        if (mapper.pathRegex.isEmpty()) {
            log("path regex is empty <$url>")
            return false
        }
        val uri = Uri.parse(url)
        var urlSegment = uri.path
        if (urlSegment.isNullOrEmpty()) {
            log("path is empty <$url>")
            return false
        }
        val query = uri.query
        if (!query.isNullOrEmpty()) {
            urlSegment = "$urlSegment?$query"
        }
        if (!Pattern.matches(mapper.pathRegex, urlSegment)) {
            log("not match <$url>")
            return false
        }
        return true
    }

    // 场景的曝光量、曝光率是否大于阈值
    private fun isExposureThresholdReached(
        config: ZaltazaUserStrategyConfig,
        preRequestConfig: PreRequestConfig,
        scene: SceneStrategy,
        url: String,
    ): Boolean {
        // Only MessageScene and MessageCardScene have thresholds. Any other scene returns false
        // here, so it prefetches only on a good device with Wi-Fi.
        val threshold: PreRequestThreshold? = if (scene is MessageScene) {
            preRequestConfig.message
        } else if (scene is MessageCardScene) {
            preRequestConfig.messageCard
        } else {
            null
        }
        if (threshold == null) {
            return false
        }
        // 场景曝光量是否大于阈值
        val localValOfSceneExposures =
            ZaltazaRustManager.userScopeInfo.getExposureCount(
                scene,
                sceneName,
                Action.ExposeScene,
                config.timeWindowForAnalyze
            )
        // A null count means the lookup failed. The scene count over config.timeWindowForAnalyze
        // must reach sceneExposureCountThreshold.
        if (localValOfSceneExposures == null) {
            log("get localValOfSceneExposures failed <$url>")
            return false
        }
        if (localValOfSceneExposures < threshold.sceneExposureCountThreshold) {
            log("not reach <$scene> entrance threshold <$url>")
            return false
        }
        // 场景曝光率是否大于阈值
        val localValOfEntranceExposures =
            ZaltazaRustManager.userScopeInfo.getExposureCount(
                scene,
                sceneName,
                Action.ExposeEntrance,
                config.timeWindowForAnalyze
            )
        // Zero or missing entrance exposures return false before the division below.
        if (localValOfEntranceExposures == null || localValOfEntranceExposures <= 0) {
            log("get localValOfEntranceExposures failed <$url>")
            return false
        }
        // Scene exposures per entrance exposure as a percentage: 30 scene and 60 entrance
        // exposures give 50.0, which passes a threshold of 50 but not one of 60.
        val rate = 100.0 * localValOfSceneExposures / localValOfEntranceExposures
        if (rate < threshold.sceneExposureRateThreshold) {
            log("not reach <$scene> exposure rate <$url>")
            return false
        }
        return true
    }

    /**
     * Every instance log goes to the UserStrategy tag, prefixed with the scene name.
     */
    fun log(message: String) {
        ZaltazaLog.logInfoWithTag("UserStrategy", "scene<$sceneName>: $message")
    }
}
