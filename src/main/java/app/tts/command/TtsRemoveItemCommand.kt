/*
 * Hides one document from the playlist by handing the controller a filter, rather than deleting
 * the item.
 */
package app.tts.command

import android.content.Context
import tts.playlist.TtsController
import tts.playlist.TtsItemFilter
import tts.playlist.TtsService2

/** Takes the document the page names off the playlist (the controller filters it out). */
object TtsRemoveItemCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        controller ?: return false
        val token = params.token() ?: return false
        // The filter keeps every item whose token differs from this one. Each call passes a new
        // filter, so removing two documents passes two filters.
        controller.addFilter(object : TtsItemFilter {
            override fun accept(item: TtsService2): Boolean = item.currentToken != token
        })
        return true
    }
}
