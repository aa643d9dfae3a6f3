package tts.playlist

/**
 * TTS功能能力支持
 */
interface TtsTalreRel {
    /** 查询FG */
    fun hasFeature(featureKey: String): Boolean

    /**
     * Whether the TTS capability as a whole is available.
     */
    fun isEnable(): Boolean

    /** 销毁 */
    fun onDestroy()

    /** create player item */
    fun createItem(
        docToken: String,
        docType: Int,
        docTitle: String,
        docOwner: String,
        docIconInfo: String,
    ): TtsService2

    /** get player instance */
    fun getPlayer(isUserMove: Boolean): PlayListItem?

    /** 当前播放器是否正在播放 */
    fun isPlaying(): Boolean

    /** 当前播放器否正在加载 */
    fun isLoading(): Boolean

    /** 当前播放器是否可以准备下一首 */
    fun isReady(): Boolean
}
