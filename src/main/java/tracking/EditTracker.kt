/*
 * Sends the photo-edit operation event; only the undo operation is reported here.
 */
package tracking

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** The photo editor's operation events. */
object EditTracker {
    fun reportUndo() {
        Statistics.sendEvent("public_pic_edit_operation", JSONObject().put("operation", "undo"))
    }
}
