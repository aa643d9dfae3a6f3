package app.chat.attachment

import android.net.Uri
import android.view.View

/** What the album's input tells the album; each does nothing unless overridden. */
open class DefaultAlbumCallback {
    /** The input view was hidden by a tap on [view]. */
    open fun onViewClick(view: View) {}

    /** Asked to send [text]; true when it was sent. */
    open fun canSubmitText(text: String): Boolean = false

    /** The input [view] was shown, with its [text]. */
    open fun onViewAction(view: View, text: String) {}

    /** An attachment of [uri] was deleted in the input. */
    open fun onUriSelected(uri: Uri?) {}

    /** The camera took [uris]. */
    open fun onUrisReceived(uris: List<String>) {}
}
