/*
 * Moves playback to the playlist's previous item. It returns false when nothing is current or the
 * current item is the first.
 */
package app.tts.command

import android.content.Context
import tts.playlist.TtsController
import tts.playlist.getCurrentItem

/** Plays the document before the current one, when there is one. */
object TtsPlayPreviousCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        controller ?: return false
        val current = controller.getCurrentItem() ?: return false
        val previous = controller.getPreviousItem(current) ?: return false
        // The current item is paused first so it doesn't keep playing alongside the item asked to
        // play.
        current.pause()
        previous.requestPlay(resultTo(controller))
        return true
    }
}
