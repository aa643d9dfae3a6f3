/*
 * Finds the item to play by token, or takes the current one, and asks it to play.
 */
package app.tts.command

import android.content.Context
import tts.playlist.TtsController
import tts.playlist.getCurrentItem

/** Starts playing the document the page names (the current one when it names none). */
object TtsStartPlayingCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        controller ?: return false
        val token = params.token()
        // A token that is given but not found gives false; it doesn't fall back to the current
        // item.
        val item = if (token != null) controller.findItem(token, true) else controller.getCurrentItem()
        item ?: return false
        item.requestPlay(resultTo(controller))
        return true
    }
}
