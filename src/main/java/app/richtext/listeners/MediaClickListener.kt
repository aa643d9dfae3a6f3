/*
 * A single-method callback that passes the clicked view and the media element's MediaInfo.
 */
package app.richtext.listeners

import android.view.View
import com.ss.android.lark.widget.span.MediaInfo

/** Told of clicks on a media element (a video) in rich text. */
interface MediaClickListener {
    fun onMediaClick(v: View, info: MediaInfo)
}
