/*
 * One method; the message is known only by its id, and the tapped view is passed along.
 */
package chat.callback

import android.view.View
import com.ss.android.lark.widget.richtext.Image

/** Opens an image of a message that was tapped: [image], one of the message's images [images]. */
interface ImageClickCallback {
    fun onImageClicked(view: View, images: MutableList<out Image>, image: Image, messageId: String)
}
