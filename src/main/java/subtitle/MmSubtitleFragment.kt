/*
 * Hosts the shared caption view in a plain FrameLayout. onCreateView builds the frame and pulls
 * the caption in at once. refresh can be called again later to move the caption back from wherever
 * it is shown.
 */
package subtitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.meeting.aisummary.SubtitleView
import host.MeetingViewHost

/**
 * The minutes' transcript tab: it shows the meeting's caption (the subtitle component of the meeting's
 * root views, found through [host]). The caption is one view; [refresh] takes it back into this page
 * when the tab shows again.
 */
class MmSubtitleFragment : Fragment() {
    /**
     * Must be set before the view is created, or refresh finds no root and leaves the page empty.
     */
    var host: MeetingViewHost? = null

    private var page: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also {
            page = it
            refresh()
        }

    override fun onDestroyView() {
        // Dropping the frame makes refresh do nothing until a new view is created.
        page = null
        super.onDestroyView()
    }

    /** Shows the meeting's caption in this page; nothing while the page has no view or the meeting no subtitles. */
    fun refresh() {
        val page = page ?: return
        val root = host?.getRootViewControl()
        val caption = root?.findComponent(SubtitleView::class.java, true)?.createCaptionView(root) ?: return
        // A view has one parent, so the caption is taken off its current parent before it is added
        // here. If it is already here, nothing changes.
        if (caption.parent === page) return
        (caption.parent as? ViewGroup)?.removeView(caption)
        page.addView(caption, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
