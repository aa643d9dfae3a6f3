/*
 * The root layout is made once, with its direction fixed by isUgc; each bind clears it and adds
 * one text row per video, and release empties it so the same root can be bound again.
 */
package app.relatedvideo

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valreria.evdanix.chat.standarduikit.videogroup.viewmodel.RelatedVideoVMData
import com.valreria.evdanix.chat.standarduikit.videogroup.viewmodel.VideoGroupInfoProvider

/**
 * Shows a message's related videos as a list of rows (title or caption, then the source page); in
 * portrait (UGC) layout the rows stack, otherwise they run side by side. A long press on the group
 * runs the page's long-press action.
 */
class RelatedVideoController(context: Context, val isUgc: Boolean) {
    private val root = LinearLayout(context).apply {
        orientation = if (isUgc) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    }
    private var provider: VideoGroupInfoProvider? = null

    /** The data last bound; null after [release]. */
    var data: RelatedVideoVMData? = null
        private set

    fun getRootView(): View = root

    fun bind(data: RelatedVideoVMData, provider: VideoGroupInfoProvider) {
        this.data = data
        this.provider = provider
        root.removeAllViews()
        data.videoData.forEach { video ->
            root.addView(TextView(root.context).apply {
                // The title is used only when the style's isThirdEnabled is true, then the
                // caption, then the host page URL, else empty text; e.g. with isThirdEnabled
                // false, no caption and a URL, the row shows the URL.
                text = video.videoTitle?.takeIf { data.widgetStyle.isThirdEnabled }
                    ?: video.videoCaptions ?: video.hostPageUrl ?: ""
                // The provider is read when the press happens, so after a release the press does
                // nothing; returning true consumes the press.
                setOnLongClickListener { this@RelatedVideoController.provider?.performLongPress(); true }
            })
        }
        root.setOnLongClickListener { this.provider?.performLongPress(); true }
    }

    /** Drops the rows and the page's callbacks; the root view stays, to be bound again. */
    fun release() {
        root.removeAllViews()
        root.setOnLongClickListener(null)
        provider = null
        data = null
    }
}
