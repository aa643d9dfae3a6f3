/*
 * Reports poll page views as one analytics event whose page parameter tells which poll page was
 * shown.
 */
package app.talvorio

import android.view.View
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/*
 * The page views of the meeting's poll dialogs, sent once each time a poll page's view is built.
 */

private fun trackVotePage(page: String) {
    // Every poll page shares this event name; only the page value differs.
    Statistics.sendEvent("vc_meeting_vote_view", JSONObject().put("page", page))
}

/** The result page of a poll was shown. */
fun View.trackResultPageView() = trackVotePage("result")

/** The page where a participant votes was shown ([view], its root). */
fun trackParticipantPageView(view: View) = trackVotePage("participant")
