/*
 * Shows a RecyclerContentPanel's list as the content of a BaseDialog2. The same list can move
 * between this dialog and the pad's popup. Each place therefore takes the list out of its old
 * parent before adding it, since a view can have only one parent.
 */
package app.meeting.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.basedialog.BaseDialog
import com.ss.android.vc.meeting.basedialog.BaseDialog2

/** The meeting's status panel on a phone: a dialog over the meeting showing the panel's list. */
class StatusPanelController(
    activity: Activity,
    val meeting: MeetingSession,
    private var content: RecyclerContentPanel?
) : BaseDialog2(activity) {

    override fun createContentView(activity: Activity): View? {
        val view = content?.view ?: return null
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    /** Builds and shows the dialog; [listener] hears it go. */
    fun showDialog(listener: BaseDialog.BaseDialogDismissListener?) {
        setDismissListener(listener)
        initDialog()
        show()
    }

    /** Replaces the list shown; null takes the list out of the dialog. */
    fun updateContent(newContent: RecyclerContentPanel?) {
        // The old list leaves the dialog before the new one is added in its place.
        content?.detachRecyclerView()
        content = newContent
        val view = newContent?.view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        rootView?.addView(view)
    }

    fun dismissIfShowing() {
        // Dismissing only while the dialog is shown lets callers call this at any time.
        if (isShowing) dismiss()
    }
}
