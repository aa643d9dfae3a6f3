/*
 * Creates TtsPlayerItem objects and keeps at most one Player, which owns a TtsPlayListController.
 * getPlayer creates a player only for a user move, when there is none or the last one was
 * invalidated by onDestroy. The state queries read the playerState of the player's current item.
 * They all return false while there is no valid player or no current item.
 */
package tts.playlist

import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer

/**
 * The documents' TTS capability (registered in Koin at the start as [TtsTalreRel]): it makes the player
 * items and holds the one player instance, whose playlist controller the TTS page works on.
 */
class TtsPlayerManager : TtsTalreRel {
    private var player: Player? = null

    private class Player : PlayListItem {
        val controller = TtsPlayListController()
        var invalid = false
        override fun isInvalid(): Boolean = invalid
        override fun getController(): TtsController = controller
    }

    /**
     * Feature keys are looked up in the set that TtsServer.features() returns.
     */
    override fun hasFeature(featureKey: String): Boolean = featureKey in TtsServer.features()

    override fun isEnable(): Boolean = true

    /** The player is cleared and becomes invalid; the next user action makes a new one. */
    override fun onDestroy() {
        // The invalidated player stays stored until a user move replaces it, so a getPlayer call
        // without a user move still returns it.
        player?.let {
            it.controller.clearPlayList()
            it.invalid = true
        }
    }

    override fun createItem(
        docToken: String,
        docType: Int,
        docTitle: String,
        docOwner: String,
        docIconInfo: String,
    ): TtsService2 = TtsPlayerItem(TtsItemInfo(docToken, docType, docTitle, docOwner, docIconInfo, null))

    /** Only a user's action makes a player (or replaces an invalid one); otherwise the one there is, if any. */
    override fun getPlayer(isUserMove: Boolean): PlayListItem? {
        val existing = player
        if (isUserMove && (existing == null || existing.invalid)) {
            // The new player replaces any invalid one, and its playlist starts empty.
            return Player().also { player = it }
        }
        return existing
    }

    override fun isPlaying(): Boolean = currentState() == IPlayer.State.PLAYING

    /**
     * Both PREPARING and BUFFERING count as loading.
     */
    override fun isLoading(): Boolean =
        currentState() == IPlayer.State.PREPARING || currentState() == IPlayer.State.BUFFERING

    /**
     * ENDED counts as ready along with PREPARED, PLAYING and PAUSED.
     */
    override fun isReady(): Boolean = currentState() in READY

    private fun currentState(): IPlayer.State? {
        val p = player?.takeIf { !it.invalid } ?: return null
        // null here makes isPlaying, isLoading and isReady all false.
        return p.controller.getCurrentItem()?.playerState?.value
    }

    private companion object {
        val READY = setOf(IPlayer.State.PREPARED, IPlayer.State.PLAYING, IPlayer.State.PAUSED, IPlayer.State.ENDED)
    }
}
