/*
 * Holds wait-list state for a resource order. It decides whether the order can be submitted and
 * which hints explain why not. failed comes from the order status, canSubmit combines it with the
 * flags, and getHints turns three of them into localized strings.
 */
package resourceview

import com.bytedance.lark.pb.calendar.v1.ResourceWaitListOrder
import com.ss.android.lark.calendar.impl.R
import com.ss.android.lark.utils.UIHelper
import proxy.ApiProxy

class ResourceWaitListData(
    val order: ResourceWaitListOrder,
    val enabled: Boolean,
    private val recurring: Boolean,
    private val ended: Boolean,
    private val restricted: Boolean,
    private val overridable: Boolean,
    val ready: Boolean,
) : BaseResourceViewData() {

    /**
     * Evaluated once, when the object is built.
     */
    val failed = order.status == ResourceWaitListOrder.WaitListStatus.FAILED

    fun isEnabled(): Boolean = enabled

    /**
     * Example: enabled, ready and recurring gives false, with a hint. Restricted and not
     * overridable also gives false, but with no hint.
     */
    fun canSubmit(): Boolean = enabled && ready && !failed && !recurring && !ended && !isBlocked()

    fun getHints(): ArrayList<String> {
        // Hints are added in the order failed, recurring, ended. The list is empty when none
        // apply.
        val hints = arrayListOf<String>()
        if (failed) {
            ApiProxy.addToArrayList(hints, UIHelper.getString(R.string.Calendar_G_RoomNotReserved_Desc))
        }
        if (recurring) {
            ApiProxy.addToArrayList(hints, UIHelper.getString(R.string.Calendar_MV_WaitlistNotForRecurring_Desc))
        }
        if (ended) {
            ApiProxy.addToArrayList(hints, UIHelper.getString(R.string.Calendar_Corporate_NotForEndedEvents_Desc))
        }
        return hints
    }

    /**
     * A restriction blocks only when it is not overridable.
     */
    fun isBlocked(): Boolean = restricted && !overridable
}
