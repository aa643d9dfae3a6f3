/*
 * Pauses the controller's current item. It returns false, doing nothing, when there is no
 * controller or no current item.
 */
package app.tts.command

import android.content.Context
import tts.playlist.TtsController
import tts.playlist.getCurrentItem

/** Pauses the current document. */
object PauseCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        val item = controller?.getCurrentItem() ?: return false
        item.pause()
        return true
    }
}
