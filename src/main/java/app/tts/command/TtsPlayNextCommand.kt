/*
 * Moves playback to the playlist's next item. It returns false when nothing is current or the
 * current item is the last.
 */
package app.tts.command

import android.content.Context
import tts.playlist.TtsController
import tts.playlist.getCurrentItem

/** Plays the document after the current one, when there is one. */
object TtsPlayNextCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        controller ?: return false
        val current = controller.getCurrentItem() ?: return false
        val next = controller.getItemAfter(current) ?: return false
        // Pausing first keeps the current item from going on while the next one starts.
        current.pause()
        next.requestPlay(resultTo(controller))
        return true
    }
}
