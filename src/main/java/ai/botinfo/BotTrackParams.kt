/*
 * Holds a single shared value. @Volatile makes a set on one thread visible to later reads on other
 * threads, and setting null clears the value.
 */
package ai.botinfo

import album.preload.AlbumTraceInfo

/** The trace info of the album opened last, read back by the album's pages for their events. */
object BotTrackParams {
    @Volatile
    private var botInfo: AlbumTraceInfo? = null

    fun setBotInfo(info: AlbumTraceInfo?) {
        botInfo = info
    }

    fun getBotInfo(): AlbumTraceInfo? = botInfo
}
