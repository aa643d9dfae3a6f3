package jalnorel

import com.ss.android.lark.feed.shared.data.preview.FeedPreview
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** The feed's tracking events. */
object FeedHitPointTracker {
    /** A card flagged ([isFlag]) or unflagged from its menu. */
    @JvmStatic
    fun trackFlag(preview: FeedPreview, isFlag: Boolean) {
        Statistics.sendEvent(
            "feed_flag_click",
            JSONObject().put("feed_id", preview.id).put("click", if (isFlag) "mark" else "unmark")
        )
    }
}
