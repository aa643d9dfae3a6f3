/*
 * Builds the RTC dump feedback dialog with canDismiss set to true.
 */
package rtc.dump.ui

import android.app.Activity
import app.fragment.observer.ActivityStack
import com.ss.android.vc.meeting.basedialog.BaseDialog3

class DumpDialogFactory {

    /**
     * Null activity falls back to the top activity; if that is null too, !! throws.
     */
    public fun createDialog(activity: Activity?, holder: DumpControllerHolder?): BaseDialog3 {
        return FeedbackDialog((if (activity === null) ActivityStack.getTopActivity() else activity)!!, holder, true)
    }
}
