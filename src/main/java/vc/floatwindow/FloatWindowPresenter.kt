/*
 * Forwards meeting role updates to the meeting's float window view, which is fetched once from the
 * UI provider when the presenter is constructed.
 */
package vc.floatwindow

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.meeting.module.floatingwindow.FloatWindowView
import vc.meeting.base.MeetingComponentPresenter

class FloatWindowPresenter(context: ExtendedServiceRegistry, module: FloatWindowModule) : MeetingComponentPresenter<FloatWindowModule, Any>(context, module),FloatWindowModel {
    override fun assignRole(role: ParticipantMeetingRole) {
        floatWindowView.setMeetingRole(role)
    }

    /**
     * Read during construction, so the meeting and its UI provider must already exist when this
     * presenter is created.
     */
    private val floatWindowView: FloatWindowView = context.getMeeting().getUiProvider().getFloatWindowView()

    /**
     * Holds no resources of its own, so detach does nothing.
     */
    override fun onDetach()
    {
    }

    override fun removeRole(role: ParticipantMeetingRole)
    {
        // Removal goes through onMeetingRoleChanged, not setMeetingRole.
        floatWindowView.onMeetingRoleChanged(role)
    }

}
