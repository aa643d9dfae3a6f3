/*
 * Creates and tears down a meeting's minutes tab container. create inflates the layout and wires
 * the control, view delegate, root control and presenter. release removes the view delegate from
 * the root views and destroys the presenter, and expects the presenter that create returned.
 */
package tabcontainer

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.R
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.VCRootViewControl
import host.MeetingViewHost

/**
 * Builds a meeting's minutes tabs in [container] (the views of `vc_mm_tab_container`): the control
 * over the meeting and its facade to the subtitle and summary controls, the view delegate, the router
 * over the meeting's root control and root views, and the presenter that joins them. The view
 * delegate shows among the meeting's root views (as [MMTabContainerContract]) until [release].
 */
object MMTabContainerModule {
    @JvmStatic
    fun create(session: MeetingSession, container: ViewGroup, host: MeetingViewHost): MMTabContainerPresenter {
        // The layout is inflated straight into container before the view delegate is built over
        // it.
        LayoutInflater.from(container.context).inflate(R.layout.vc_mm_tab_container, container, true)
        val rootControl = session.getVcRootControl()
        // Without a root-view service a new MeetingRootViewControl is used. release asks the
        // session again and finds nothing, so in that case it skips the removal.
        val rootViews = session.getService(VCRootViewControl::class.java) ?: MeetingRootViewControl()
        val control = MMTabContainerControl(session, MMTabContainerFacade(rootControl))
        val view = MMTabContainerViewDelegate(container, host)
        val presenter = MMTabContainerPresenter(control, view, MMTabContainerRootControl(rootControl, rootViews))
        presenter.create()
        (rootViews as? MeetingRootViewControl)?.add(view)
        return presenter
    }

    @JvmStatic
    fun release(session: MeetingSession, presenter: MMTabContainerPresenter) {
        // The view delegate leaves the root views before the presenter is destroyed, and a null
        // viewControl skips the removal.
        presenter.viewControl?.let { (session.getService(VCRootViewControl::class.java) as? MeetingRootViewControl)?.remove(it) }
        presenter.destroy()
    }
}
