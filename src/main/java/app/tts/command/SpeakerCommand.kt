/*
 * Picks a voice by id from the current item's tone list and sets it, handing the result back to
 * the controller.
 */
package app.tts.command

import android.content.Context
import tts.playlist.TtsController
import tts.playlist.getCurrentItem

/** Switches to the voice (tone) whose id is the page's "speakerId", from the current item's voices. */
object SpeakerCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        controller ?: return false
        val speakerId = params["speakerId"] as? String ?: return false
        val item = controller.getCurrentItem() ?: return false
        // Null entries in the list are skipped by the safe call. An id that matches none, or a
        // null list, gives false.
        val tone = item.getToneList().value?.firstOrNull { it?.toneId == speakerId } ?: return false
        item.setTone(tone, resultTo(controller))
        return true
    }
}
