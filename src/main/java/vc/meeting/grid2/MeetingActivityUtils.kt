/*
 * Maps each activity to the meeting context it shows, through one shared weak map that callers
 * bind and look up.
 */
package vc.meeting.grid2

import android.app.Activity
import app.meeting.service2.UserComponentContext
import java.util.WeakHashMap

/** The meeting each screen shows: bound when the screen starts showing it, gone with the screen. */
object MeetingActivityUtils {
    /**
     * Weak keys drop an activity's entry once the activity is collected, even without an unbind;
     * WeakHashMap itself is not synchronized.
     */
    private val contexts = WeakHashMap<Activity, UserComponentContext>()

    /** Binds [context] to [activity]; null unbinds it. */
    @JvmStatic
    fun bind(activity: Activity, context: UserComponentContext?) {
        // Binding again replaces the earlier context for that activity.
        if (context == null) contexts.remove(activity) else contexts[activity] = context
    }

    /** The meeting that [activity] shows, or null when it shows none. */
    @JvmStatic
    fun getComponentContext(activity: Activity?): UserComponentContext? = activity?.let { contexts[it] }
}
