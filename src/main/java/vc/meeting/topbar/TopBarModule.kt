/*
 * Wires and unwires the minutes top bar for one meeting session. create builds the control, view
 * control and router, joins them in a presenter, starts the presenter, and then registers the view
 * control with the root views; release unregisters it and destroys the presenter.
 */
package vc.meeting.topbar

import android.view.ViewGroup
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.VCRootViewControl
import viewcontrol.ViewControlHost

/**
 * Builds a meeting's minutes top bar: its control over the meeting's callbacks, its view control in
 * [container] (the views of `vc_mm_top_bar`), its router over the meeting's root control and root
 * views, and the presenter that joins them. The view control shows among the meeting's root views
 * (as [TopBarView]) until [release].
 */
object TopBarModule {
    @JvmStatic
    fun create(session: MeetingSession, container: ViewGroup, host: ViewControlHost): TopBarPresenter {
        val rootControl = session.getVcRootControl()
        // Falls back to a new MeetingRootViewControl when the session has no root view service, so
        // the router always receives one.
        val rootViews = session.getService(VCRootViewControl::class.java) ?: MeetingRootViewControl()
        val control = TopBarControl2(session, TopBarComponent(rootControl))
        val viewControl = TopBarViewControl2(container, host)
        val presenter = TopBarPresenter(container, control, viewControl, TopBarRootControl(rootControl, rootViews))
        presenter.create()
        (rootViews as? MeetingRootViewControl)?.add(viewControl)
        return presenter
    }

    @JvmStatic
    fun release(session: MeetingSession, presenter: TopBarPresenter) {
        // With no registered MeetingRootViewControl, or no view control, only destroy runs.
        presenter.viewControl?.let { (session.getService(VCRootViewControl::class.java) as? MeetingRootViewControl)?.remove(it) }
        presenter.destroy()
    }
}
