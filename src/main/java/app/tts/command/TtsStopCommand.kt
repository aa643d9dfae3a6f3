/*
 * Pauses the current item and leaves the playlist as it is. Unlike TtsStopCommand2, it returns
 * false when nothing is current.
 */
package app.tts.command

import android.content.Context
import tts.playlist.TtsController
import tts.playlist.getCurrentItem

/** Stops playing: the current document is paused, and the playlist kept. */
object TtsStopCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        val item = controller?.getCurrentItem() ?: return false
        item.pause()
        return true
    }
}
