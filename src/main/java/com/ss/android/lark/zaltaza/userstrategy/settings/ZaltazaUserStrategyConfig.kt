/*
 * Gson targets: @SerializedName maps each snake_case key to its property, and message is read from
 * the key "message". Every parameter has a default, so Kotlin also emits a no-argument
 * constructor, and a key missing from the JSON keeps its default: an empty map, zero seconds, an
 * empty regex and null thresholds.
 */
package com.ss.android.lark.zaltaza.userstrategy.settings

import com.google.gson.annotations.SerializedName

/**
 * The user strategy's settings: the pre-request config of each scene (by scene name) and the
 * window, in seconds, over which exposures are counted.
 */
class ZaltazaUserStrategyConfig(
    @SerializedName("pre_request")
    val preRequestConfigs: Map<String, PreRequestConfig> = emptyMap(),
    @SerializedName("time_window_for_analyze")
    val timeWindowForAnalyze: Long = 0L,
) {
    /**
     * An exact match on the scene name; an unknown scene gives null.
     */
    fun getPreRequestConfig(sceneName: String): PreRequestConfig? = preRequestConfigs[sceneName]
}

/**
 * A scene's pre-request config: the regex that a URL's path (with its query) must match, how long
 * a response stays cached, and the exposure thresholds in message and message card scenes.
 */
class PreRequestConfig(
    @SerializedName("path_regex")
    val pathRegex: String = "",
    @SerializedName("expired_seconds")
    val expiredSeconds: Long = 0L,
    val message: PreRequestThreshold? = null,
    @SerializedName("message_card")
    val messageCard: PreRequestThreshold? = null,
)

/** How often (count) and how much (percent of entrance exposures) a scene must have been seen. */
class PreRequestThreshold(
    @SerializedName("scene_exposure_count_threshold")
    val sceneExposureCountThreshold: Int = 0,
    @SerializedName("scene_exposure_rate_threshold")
    val sceneExposureRateThreshold: Double = 0.0,
)
