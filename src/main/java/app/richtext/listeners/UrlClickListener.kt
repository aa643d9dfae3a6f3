/*
 * A callback pair that receives the view and the UrlInfo of the tapped link.
 */
package app.richtext.listeners

import android.view.View
import com.ss.android.lark.widget.span.UrlInfo

/** Told of clicks and long clicks on a URL in rich text. */
interface UrlClickListener {
    fun onUrlClick(v: View, urlInfo: UrlInfo)

    /** True when the long click was handled. */
    fun onUrlLongClick(v: View, urlInfo: UrlInfo): Boolean
}
