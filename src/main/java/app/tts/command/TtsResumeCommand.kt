/*
 * Asks the current item to play again, with the result sent back to the controller. It returns
 * false when there is no controller or no current item.
 */
package app.tts.command

import android.content.Context
import tts.playlist.TtsController
import tts.playlist.getCurrentItem

/** Resumes the current document. */
object TtsResumeCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        controller ?: return false
        val item = controller.getCurrentItem() ?: return false
        item.requestPlay(resultTo(controller))
        return true
    }
}
