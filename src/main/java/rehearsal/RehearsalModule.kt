/*
 * create runs in a fixed order. The bars are inflated into the container, the clock service is
 * ensured, and the control, view control and router are built. The presenter's create runs, and
 * only then is the view control added to the root views. release reverses this, removing the view
 * control before destroying the presenter.
 */
package rehearsal

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.presenter.MeetingSession
import app.meeting.service2.MeetingTimeService2
import com.ss.android.vc.R
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.VCRootViewControl
import meetingcontrol.MeetingControl

/**
 * Builds a webinar's rehearsal bar in [container] (the stubs of `vc_rehearsal_bars`): the control
 * over the meeting's data (it shows the bar to the host while the rehearsal is on), the view
 * control with the resident and floating bars, the router over the meeting's root control and root
 * views, and the presenter that joins them. The meeting's clock service, which the router restarts
 * when the rehearsal ends, is registered when the meeting has none. The view control shows among
 * the meeting's root views until [release].
 */
object RehearsalModule {
    @JvmStatic
    fun create(session: MeetingSession, container: ViewGroup): RehearsalPresenter {
        LayoutInflater.from(container.context).inflate(R.layout.vc_rehearsal_bars, container, true)
        val rootService = session.getRootService()
        // Registered only when nothing is found under HOLDER, so a clock the meeting already has
        // is kept.
        if (rootService.getService(MeetingTimeService2.HOLDER) == null) {
            rootService.registerService(MeetingTimeService2::class.java, MeetingTimeService2())
        }
        val rootViews = session.getService(VCRootViewControl::class.java) ?: MeetingRootViewControl()
        val control = RehearsalControl(session)
        val viewControl = RehearsalViewControl(container, MeetingControl(session))
        val presenter = RehearsalPresenter(container, control, viewControl, RehearsalRouter(session.getVcRootControl(), rootViews))
        presenter.create()
        (rootViews as? MeetingRootViewControl)?.add(viewControl)
        return presenter
    }

    @JvmStatic
    fun release(session: MeetingSession, presenter: RehearsalPresenter) {
        // Nothing is removed when the presenter has no view control or the session's root view
        // control isn't a MeetingRootViewControl.
        presenter.viewControl?.let { (session.getService(VCRootViewControl::class.java) as? MeetingRootViewControl)?.remove(it) }
        presenter.destroy()
    }
}
