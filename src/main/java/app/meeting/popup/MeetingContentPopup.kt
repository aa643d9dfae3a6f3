/*
 * Wraps a PopupWindow that shows a RecyclerContentPanel's list beside an anchor view, sized to its
 * content. The vertical flag picks the offsets that both show and relayout use, so it should be
 * set before show. Changing the anchor while the popup is up moves the popup at once.
 */
package app.meeting.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.basedialog.BaseDialog

/**
 * The meeting's status panel on a pad: a popup window hanging from the view it is anchored to
 * (the top bar's status entry), showing the panel's list.
 */
class MeetingContentPopup(
    private val activity: Activity,
    val meeting: MeetingSession,
    anchor: View,
    private val content: RecyclerContentPanel
) {
    private var anchor: View? = anchor
    private var dismissListener: BaseDialog.BaseDialogDismissListener? = null
    private val window = PopupWindow(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        isFocusable = true
        isOutsideTouchable = true
        // The listener is read when the window goes, so one set after construction, or changed
        // later, still hears every dismiss, including one from a touch outside.
        setOnDismissListener { dismissListener?.onDismiss() }
    }

    /** Whether the popup lays out below its anchor (true) or beside it (false). */
    var vertical: Boolean = false
        private set

    val isShowing: Boolean
        get() = window.isShowing

    fun setVertical(vertical: Boolean) {
        this.vertical = vertical
    }

    fun setDismissListener(listener: BaseDialog.BaseDialogDismissListener?) {
        dismissListener = listener
    }

    /** Hangs the popup from [view] (the view the panel is bound to), moving it there when it shows. */
    fun setContentView(view: View?) {
        anchor = view
        if (isShowing) relayout()
    }

    /** The view the popup hangs from now. */
    fun getAnchor(): View? = anchor

    fun show() {
        val from = anchor ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // The list may still sit in the phone dialog, and a view can have only one parent, so it
        // is taken out of that parent first.
        val view = content.view
        (view.parent as? ViewGroup)?.removeView(view)
        window.contentView = view
        if (vertical) {
            window.showAsDropDown(from)
        } else {
            // Beside the anchor: showAsDropDown alone puts the popup's top-left at the anchor's
            // bottom-left, so x moves right by the anchor's width and y moves up by its height. A
            // 120×48 anchor puts the popup at the anchor's top-right corner.
            window.showAsDropDown(from, from.width, -from.height)
        }
    }

    /** Places the popup again against its anchor, as after a rotation. */
    fun relayout() {
        val from = anchor ?: return
        if (vertical) {
            // A width and height of -1 keep the popup's current size; the offsets match the ones
            // show uses.
            window.update(from, 0, 0, -1, -1)
        } else {
            window.update(from, from.width, -from.height, -1, -1)
        }
    }

    fun dismiss() {
        window.dismiss()
    }
}
