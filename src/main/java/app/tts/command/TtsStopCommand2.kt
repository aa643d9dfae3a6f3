/*
 * Ends the TTS session by pausing what plays and clearing the controller's playlist.
 */
package app.tts.command

import android.content.Context
import tts.playlist.TtsController
import tts.playlist.getCurrentItem

/** Ends the player: the current document is paused and the playlist emptied. */
object TtsStopCommand2 : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        controller ?: return false
        // Having no current item is no failure here: the playlist is still cleared and true
        // returned.
        controller.getCurrentItem()?.pause()
        controller.clearPlayList()
        return true
    }
}
