/*
 * Wires and unwires a webinar's connected gallery for one session. create starts the presenter and
 * registers the view control before asking the control to fill the gallery; release unregisters
 * the view control, then destroys the presenter.
 */
package vc.webinar4

import android.view.ViewGroup
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.VCRootViewControl
import ui.callback.MeetingControl

/**
 * Builds a webinar's connected gallery in [container] (which holds the `container_connect` frame):
 * its control over the meeting's data, its view control, its router over the meeting's root control
 * and root views, and the presenter that joins them; then fills the gallery from the webinar's
 * connected participants. The view control shows among the meeting's root views until [release].
 */
object WebinarGalleryModule {
    @JvmStatic
    fun create(session: MeetingSession, container: ViewGroup, host: MeetingControl): WebinarConnectedGalleryPresenter {
        // Falls back to a new MeetingRootViewControl when there is no root view service, so the
        // router always receives one.
        val rootViews = session.getService(VCRootViewControl::class.java) ?: MeetingRootViewControl()
        val control = WebinarConnectedGalleryControl(session)
        val viewControl = ConnectedGalleryViewControl(container, host)
        val presenter = WebinarConnectedGalleryPresenter(control, viewControl, WebinarGalleryRouter(session.getVcRootControl(), rootViews))
        presenter.create()
        (rootViews as? MeetingRootViewControl)?.add(viewControl)
        // Called last, so the gallery is filled only after its presenter has started and its view
        // control is registered.
        control.onGalleryReady()
        return presenter
    }

    @JvmStatic
    fun release(session: MeetingSession, presenter: WebinarConnectedGalleryPresenter) {
        presenter.viewControl?.let { (session.getService(VCRootViewControl::class.java) as? MeetingRootViewControl)?.remove(it) }
        presenter.destroy()
    }
}
