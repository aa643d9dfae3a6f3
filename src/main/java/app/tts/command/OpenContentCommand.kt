/*
 * Opens a named document from the TTS page. It needs a context, a token and a CreationPanel from
 * Koin, and takes the title from the playlist when it can.
 */
package app.tts.command

import android.content.Context
import org.koin.java.KoinJavaComponent
import renvilix.create.CreationPanel
import tts.playlist.TtsController

/** Opens the document the page names, through the documents' panel when the program has one. */
object OpenContentCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean {
        context ?: return false
        val token = params.token() ?: return false
        // getOrNull gives null when Koin holds no CreationPanel, and the command then returns
        // false.
        val panel = KoinJavaComponent.getOrNull<CreationPanel>(CreationPanel::class.java) ?: return false
        // A null controller, an unknown token or a missing title all give an empty title, which
        // doesn't stop the open.
        val title = controller?.findItem(token, false)?.currentItemInfo?.value?.docTitle.orEmpty()
        panel.openDocument(context, token, title)
        return true
    }
}
