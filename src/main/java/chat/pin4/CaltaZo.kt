/*
 * A data class, so equals, hashCode and copy include pinId even though the property is private. An
 * omitted urlInfo has no URL and isDoc false.
 */
package chat.pin4

import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinPayload
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType

/**
 * One pin of a chat's top bar as the server sends it: its id, its type, the payload of that type
 * (the pinned message, link or announcement) and the link it opens, if any.
 */
data class CaltaZo(
    private val pinId: Long,
    val type: PinType,
    val payload: PinPayload?,
    val urlInfo: UrlInfo = UrlInfo()
) {
    /**
     * The only way to read pinId from outside.
     */
    fun getPinId(): Long = pinId

    /** The link a pin opens; [isDoc] when it is a document's. */
    data class UrlInfo(val url: String? = null, val isDoc: Boolean = false)
}
