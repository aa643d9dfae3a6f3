/*
 * Pad-style settings dialog whose content is an RtcDumpViewHolder; canDismiss is kept and returned
 * from canReportRect.
 */
package rtc.dump.ui

import android.app.Activity
import android.view.View
import app.meeting.service.MeetingConfigHolder
import com.ss.android.vc.meeting.basedialog.GenericMeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene

class FeedbackDialog(activity: Activity, holder: DumpControllerHolder?, canDismiss: Boolean) : GenericMeetingPadDialog<MeetingConfigHolder>(activity, holder, PadDialogScene.SettingsFeedback, false) {
    private var hostActivity: Activity = activity
    private val holder: DumpControllerHolder? = holder
    private val dismissable: Boolean

    init {
        dismissable = canDismiss
        //注意这个initDialog一定要调用！且必须在所有成员变量声明都结束以后再调用，否则该方法内部会触发声明在此方法下面的成员变量，由于还没有赋值所以就会出现空指针
        initDialog()
    }

    /**
     * Creates the dump view holder for this dialog's activity, installs the view it inflates and
     * returns the resulting content view; the holder gets this dialog so its close button can
     * dismiss it.
     */
    override fun createContentView(): View {
        content = RtcDumpViewHolder(activity, holder, this)
        setContentView(content.createView())
        return contentView
    }

    override fun canReportRect(): Boolean {
        return dismissable
    }
}
