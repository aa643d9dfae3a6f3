/*
 * A single-method callback, usable as a Kotlin lambda, that fills a content view for a pin item.
 */
package app.pincontent

import android.view.View
import app.feed.bucket.PinItem

/** What the pin list's host gives the content cells of extensions: it fills a content view for its item. */
fun interface PinContentPayload {
    fun bindContent(contentView: View, item: PinItem)
}
