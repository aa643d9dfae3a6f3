package com.ss.android.lark.mm.settings

/**
 * The minutes players' settings, as the settings service delivers them: the media data loader,
 * interlaced streams, buffering, the engine's switches and the video surface. Unset values are
 * off (0) or absent.
 */
class MmFeatureSettingConfig(
    @get:JvmName("isPlayerEnableMDL") val playerEnableMDL: Boolean = false,
    val playerMDLConfigs: MediaLoaderConfigs? = null,
    @get:JvmName("isPlayerEnableOutputLog") val playerEnableOutputLog: Boolean = false,
    @get:JvmName("isPlayerEnableSolveInterweaving") val playerEnableSolveInterweaving: Boolean = false,
    val playerSolveInterweavingConfigs: SolveInterweavingConfigs? = null,
    val cacheControlEnabled: Int = 0,
    @get:JvmName("isPlayerEnableBuffering") val playerEnableBuffering: Boolean = false,
    val playerBufferingStrategy: PlayerBufferingStrategy? = null,
    val dataloaderKeyIntMaxTLSVeersion: Int = 0,
    val mediacodecAsyncModeEnable: Int = 0,
    val dataloaderKeyIntEnableSessionReuse: Int = 0,
    val skipFindStreamInfo: Int = 0,
    @get:JvmName("isUseSurfaceView") val useSurfaceView: Boolean = false
) {
    /** The media data loader: how it resolves hosts, reuses sockets and caches. */
    class MediaLoaderConfigs(
        val enableExternDNS: Int = 0,
        val mainParseType: Int = 0,
        val backupParseType: Int = 0,
        val enableSocketReuse: Int = 0,
        val switchTime: Int = 0,
        val singleLimitSize: Int = 0,
        val maxCacheSize: Int = 0,
        val maxAccumulatedCount: Int = 0
    )

    /** Playing interlaced streams: the cache, nearest-sample seeking and non-blocking demuxing. */
    class SolveInterweavingConfigs(
        val cacheMaxSeconds: Int = 0,
        val enableNearestSample: Int = 0,
        val nearestMaxPosOffset: Int = 0,
        val enableDemuxNonblockRead: Int = 0
    )

    /** When buffering is told and how much data it holds. */
    class PlayerBufferingStrategy(
        val bufferingDataOfMilliseconds: Int = 0,
        val maxBufferingDataOfMilliseconds: Int = 0,
        val notifyBufferingDirectly: Int = 0,
        val playerOptionCache: Int = 0
    )
}
