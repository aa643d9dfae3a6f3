// Stand-in for the documents' TTS service behind TtsTalreRel (registered in Koin at the start):
// reading documents aloud needs the TTS server and a media player, neither of which is here, so
// TTS is not enabled, no feature is on, there is no player and nothing plays, loads or is ready.
package tts.playlist

class OfflineTtsTalreRel : TtsTalreRel {
    override fun hasFeature(featureKey: String): Boolean = false

    override fun isEnable(): Boolean = false

    override fun onDestroy() {}

    override fun createItem(
        docToken: String,
        docType: Int,
        docTitle: String,
        docOwner: String,
        docIconInfo: String,
    ): TtsService2 = throw IllegalStateException("TTS is not enabled: no TTS server is reachable")

    override fun getPlayer(isUserMove: Boolean): PlayListItem? = null

    override fun isPlaying(): Boolean = false

    override fun isLoading(): Boolean = false

    override fun isReady(): Boolean = false
}
