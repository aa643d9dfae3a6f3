/*
 * Commands the album gives to the input fragment it hosts: enabling send, showing or hiding the
 * album, adding, dropping and un-picking media by uri, and asking whether anything is attached and
 * which chat is served.
 */
package app.chat.attachment

import android.net.Uri

/** The input injected into the album (a fragment), as the album drives it. */
interface AttachmentInputCallback {
    fun setSendEnabled(enabled: Boolean)

    fun setAlbumVisible(visible: Boolean)

    /** Drops every attachment. */
    fun reset()

    /** Attaches the media [uri]; [original] sends it at full quality. */
    fun addAttachment(uri: Uri, original: Boolean)

    /** Tells the input that [uri] was picked again in the album, which takes it off the input. */
    fun onUriPicked(uri: Uri)

    fun hasAttachments(): Boolean

    fun onAlbumClosed()

    /** The chat the input sends to. */
    fun getChatUniqueKey(): String

    /** Tells the input that its attachment of [uri] was deleted. */
    fun onUriSelected(uri: Uri?)
}
