/*
 * Describes image preloading for realtime calls read from JSON: the image list, a start and end
 * time in millis, and a host allowlist with its own enable flag.
 */
package realtime.config

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class RealtimeCallPreloadConfig(
    @SerializedName("preload_image_list")
    private val preloadImageList: List<String>? = null,

    @SerializedName("start_time_millis")
    private val startPreloadTimeMillis: Long? = null,

    @SerializedName("end_time_millis")
    private val endPreloadTimeMillis: Long? = null,

    @SerializedName("host_white_list")
    private val hostWhiteList: List<String>? = null,

    @SerializedName("host_white_list_enable")
    private val enableHostWhiteList: Boolean? = null
)
