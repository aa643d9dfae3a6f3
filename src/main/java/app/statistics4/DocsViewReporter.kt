/*
 * report sends one docs_view event carrying both values as JSON fields.
 */
package app.statistics4

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** Reports that a document or link card was opened from a message. */
class DocsViewReporter {
    companion object {
        /** [fromPreview]: opened from a link's preview card; [clickType]: what was tapped (1: the card). */
        fun report(fromPreview: Boolean, clickType: Int) {
            // JSONObject.put returns the object, so the two fields chain into one payload.
            Statistics.sendEvent("docs_view", JSONObject().put("from_preview", fromPreview).put("click_type", clickType))
        }
    }
}
