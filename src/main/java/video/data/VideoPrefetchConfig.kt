/*
 * Holds prefetch tuning values that Gson maps from prefetch_video_* keys, plus one
 * enable_preload_merge_optimize flag. Each value has a default when the object is built in Kotlin
 * without that argument, and none is exposed except through getObjects.
 */
package video.data

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class VideoPrefetchConfig(
    @SerializedName("prefetch_video_cache_duration")
    private val prefetchVideoCacheDuration: Int = 60,
    @SerializedName("prefetch_video_inner_second_size")
    private val prefetchVideoInnerSecondSize: Int = 0,
    @SerializedName("prefetch_video_inner_first_size")
    private val prefetchVideoInnerFirstSize: Int = 8,
    @SerializedName("prefetch_video_session_page_threshold")
    private val prefetchVideoSessionPageThreshold: Int = 4,
    @SerializedName("prefetch_video_repeated_count")
    private val prefetchVideoRepeatedCount: Int = 10,
    @SerializedName("prefetch_video_inner_unconsumed_size")
    private val prefetchVideoInnerUnconsumedSize: Int = 2,
    @SerializedName("prefetch_video_outer_fallback_size")
    private val prefetchVideoOuterFallbackSize: Int = 1,
    @SerializedName("prefetch_video_last_message_range")
    private val prefetchVideoLastMessageRange: Int = 5,
    @SerializedName("prefetch_video_cache_max_count")
    private val prefetchVideoCacheMaxCount: Int = 100,
    @SerializedName("enable_preload_merge_optimize")
    private val enablePreloadMergeOptimize: Boolean = false
) : ParamsBase() {
    /**
     * Lists all ten properties in constructor order. A new constructor property is not included
     * here unless it is added to this array as well.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(
            prefetchVideoCacheDuration,
            prefetchVideoInnerSecondSize,
            prefetchVideoInnerFirstSize,
            prefetchVideoSessionPageThreshold,
            prefetchVideoRepeatedCount,
            prefetchVideoInnerUnconsumedSize,
            prefetchVideoOuterFallbackSize,
            prefetchVideoLastMessageRange,
            prefetchVideoCacheMaxCount,
            enablePreloadMergeOptimize
        )
    }
}
