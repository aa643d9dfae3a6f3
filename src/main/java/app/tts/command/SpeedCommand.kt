/*
 * Reads a numeric speed and sets it on the current item, with the result going back to the
 * controller.
 */
package app.tts.command

import android.content.Context
import tts.playlist.TtsController
import tts.playlist.getCurrentItem

/** Sets the playing speed to the page's "speed". */
object SpeedCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        controller ?: return false
        // Any Number is accepted and turned into a Float, so 1, 1.5 or 1.5f all work. A missing
        // value or any other type gives false.
        val speed = (params["speed"] as? Number)?.toFloat() ?: return false
        val item = controller.getCurrentItem() ?: return false
        item.setSpeed(speed, resultTo(controller))
        return true
    }
}
