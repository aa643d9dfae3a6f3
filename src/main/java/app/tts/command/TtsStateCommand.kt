/*
 * Toggles the current item between playing and paused, going by its player state.
 */
package app.tts.command

import android.content.Context
import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer
import tts.playlist.TtsController
import tts.playlist.getCurrentItem

/** The floating player's tap: pauses the current document while it plays, else plays it. */
object TtsStateCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        controller ?: return false
        val item = controller.getCurrentItem() ?: return false
        // Only PLAYING counts as playing. Any other state, or a null state value, asks the item to
        // play.
        if (item.playerState.value == IPlayer.State.PLAYING) {
            item.pause()
        } else {
            item.requestPlay(resultTo(controller))
        }
        return true
    }
}
