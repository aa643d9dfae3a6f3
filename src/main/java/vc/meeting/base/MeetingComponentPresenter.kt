/*
 * Base presenter for meeting components. It holds a model of type MD and a service registry, reads
 * meeting info, the self participant and the component context through that registry, and inherits
 * listener registration from ListenerRegistry. Subclasses override the empty hooks to react to
 * creation, meeting type, state and display-mode changes.
 */
package vc.meeting.base

import app.fragment.presenter.MeetingComponents
import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChat
import com.ss.vc.meeting.framework.meeting.DisplayMode
import com.ss.vc.meeting.framework.statemachine.SmEvents
import com.ss.vc.meeting.framework.statemachine.SmState
import ui.mvvm.ListenerRegistry
import ui.mvvm.ViewModelListener

abstract class MeetingComponentPresenter<MD, VMListener>(
    private var component: ExtendedServiceRegistry,
    private var model: MD
) : ListenerRegistry<VMListener>() {

    /**
     * Each read goes to the registry's meeting info at call time, so results follow whatever that
     * info currently holds.
     */
    fun readCreatingId(): String = component.getMeetingInfo().creatingId

    fun readMeetingId(): String? = component.getMeetingInfo().meetingId

    fun readMeetingSource(): VideoChat.MeetingSource = component.getMeetingInfo().getMeetingSource()

    protected fun getModel(): MD = model

    protected fun getComponent(): ExtendedServiceRegistry = component

    fun getSelfParticipant(): Participant = component.getParticipantManager().getSelfParticipant()

    fun readMeetingType(): VideoChat.Type = component.getMeetingInfo().type

    fun getUserComponentContext(): MeetingComponents? = component.getUserComponentContext()

    /**
     * Empty by default, so subclasses override only the hooks they need.
     */
    open fun onMeetingTypeChanged(meetingType: VideoChat.Type) {}
    open fun onCreated() {}

    open fun onStateChanged(oldState : SmState, newState : SmState, event : SmEvents) {}

    open fun onDisplayModeChanged(oldDisplayMode: DisplayMode, newDisplayMode: DisplayMode) {}
}
