/*
 * Two callbacks bracket a walk over rich text: onStart marks its beginning, and accept delivers
 * the gathered ContentList.
 */
package callbacks3

import app.screenshare.model.ContentList

/** Told when a walk over a rich text starts, and handed what it gathered when it ends. */
interface StartListener {
    fun onStart()

    fun accept(result: ContentList)
}
