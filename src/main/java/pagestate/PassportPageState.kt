/*
 * Lets callers pass an activity that may be null; with null, no message is shown and nothing
 * fails.
 */
package pagestate

import android.app.Activity
import com.norriren.component.universe_design.toast.UDToast

/** Shows a sign-in screen's transient states. */
object PassportPageState {
    /** Shows the message [resId] over [activity]; nothing without an activity. */
    @JvmStatic
    fun showToast(activity: Activity?, resId: Int) {
        if (activity != null) UDToast.show(activity, resId)
    }
}
