/*
 * Two callbacks for one target url; unlike some other listeners here, the long-click form returns
 * nothing.
 */
package app.richtext.listeners

import android.view.View

/** Told of clicks and long clicks on a target in rich text that is given by its url (an image, a phone number). */
interface ImageClickListener {
    fun onImageClick(v: View, url: String)

    fun onImageLongClick(v: View, url: String)
}
