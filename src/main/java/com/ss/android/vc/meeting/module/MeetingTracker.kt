/*
 * Tags a view with the element, page and action that its taps are tracked as.
 */
package com.ss.android.vc.meeting.module

import android.view.View
import com.ss.android.vc.R

/** The meeting's click tracking: what a view's taps are reported as. */
object MeetingTracker {
    /** What a tracked view is: its element id and name, and the page and action it belongs to. */
    data class TrackInfo(val elementId: String, val elementName: String, val pageId: String, val action: String)

    /** Marks [view] so its taps are tracked as [elementId] on [pageId]; a null view is skipped. */
    @JvmStatic
    fun bindTrackInfo(view: View?, elementId: String, elementName: String, pageId: String, action: String) {
        /**
         * The tag is stored under one fixed key, so binding the same view again replaces its
         * earlier TrackInfo.
         */
        view?.setTag(R.id.vc_track_info, TrackInfo(elementId, elementName, pageId, action))
    }
}
