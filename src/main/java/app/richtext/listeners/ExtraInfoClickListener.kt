/*
 * A callback that receives the clicked view and the image's ExtraPayload2 key and urls.
 */
package app.richtext.listeners

import android.view.View

/** Told of clicks on an image in rich text, with what the image came from. */
interface ExtraInfoClickListener {
    fun onExtraClick(v: View, srcInfo: ExtraPayload2)
}
