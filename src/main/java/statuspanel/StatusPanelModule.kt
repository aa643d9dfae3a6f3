/*
 * Wires one status panel per call from a meeting session and returns its view control to the
 * caller.
 */
package statuspanel

import android.view.View
import android.view.ViewGroup
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.VCRootViewControl
import ui.callback.MeetingControl

/**
 * Opens a meeting's status panel: builds its control over the meeting, its view control in
 * [container], its router over the meeting's root control and root views, and the presenter that
 * joins them, then shows the panel hanging from [anchor] (a dialog on phones, a popup on pads).
 * The view control shows among the meeting's root views until the panel is dismissed, which
 * releases the module; each open builds a fresh one.
 */
object StatusPanelModule {
    @JvmStatic
    fun open(session: MeetingSession, container: ViewGroup, host: MeetingControl, anchor: View?, isPad: Boolean): StatusPanelViewControl {
        // When the session has no root-view service, a new MeetingRootViewControl stands in. It is
        // known only to this panel's router and to the add below.
        val rootViews = session.getService(VCRootViewControl::class.java) ?: MeetingRootViewControl()
        val viewControl = StatusPanelViewControl(container, host)
        val presenter = StatusPanelPresenter(StatusPanelControl(session), viewControl, StatusPanelRouter(session.getVcRootControl(), rootViews))
        // create runs before the view control is added to the root views and before attachPanel
        // shows the panel. The add happens only when the root views are a MeetingRootViewControl.
        presenter.create()
        (rootViews as? MeetingRootViewControl)?.add(viewControl)
        viewControl.attachPanel(anchor, isPad)
        return viewControl
    }
}
