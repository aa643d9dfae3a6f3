/*
 * Carries the identifying metadata for a reach request, with its source defaulting to a server
 * command.
 */
package reach

import com.valreria.reach.api.ReachRequestSource
import com.valreria.reach.api.ReachType
import java.util.UUID

data class ReachMeta(
    val pushId: String? = null,
    val type: ReachType,
    val pushScene: String,
    val templateId: String? = null,
    val toastLevel: String? = null,
    val requestSource: ReachRequestSource = ReachRequestSource.SERVER_CMD,
    val notificationGroup: List<Int>? = null,
) {
    /**
     * A null or blank pushId gets a random UUID, computed once at construction. Because it sits
     * outside the constructor, equality ignores it, and copy() draws a fresh one.
     */
    val resolvedPushId: String = pushId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
}
