/*
 * User-scoped EventSender that forwards each event to Statistics, tagged with this user's
 * subUserId.
 */
package passport.statistics

import com.ss.android.lark.passportc.dwarf.UserScope
import com.ss.android.lark.statistics.Statistics
import app.events6.EventSender
import org.json.JSONObject
import javax.inject.Inject

@UserScope
class UserStatistics @Inject constructor(
    private val subUserId: String
) : EventSender {
    /**
     * A null params becomes a new empty JSONObject. A given one is changed in place, and any
     * existing sub_user_id in it is overwritten.
     */
    override fun sendEvent(event: String, params: JSONObject?) {
        Statistics.sendEvent(event, (params ?: JSONObject()).put("sub_user_id", subUserId))
    }
}
