package app.tts.command

import android.content.Context
import tts.playlist.TtsController

/** The page shows its playlist itself; the document playing goes on. */
object OpenPlaylistCommand : TtsCommand {
    override fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean = true
}
