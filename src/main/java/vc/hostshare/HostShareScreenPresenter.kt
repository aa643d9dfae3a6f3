/*
 * Meeting presenter that implements HostShareScreenModel by forwarding every member to the
 * hostShareScreen object of the meeting context's model container.
 */
package vc.hostshare

import app.meeting.service2.ExtendedServiceRegistry
import vc.meeting.base.MeetingComponentPresenter

class HostShareScreenPresenter(
    registry: ExtendedServiceRegistry,
    container: HostShareScreenContainer
) : MeetingComponentPresenter<HostShareScreenContainer, Any>(registry, container), HostShareScreenModel {

    /**
     * Looked up once at construction, so all later calls reach this same object.
     */
    private val shareScreen = registry.getMeetingContext().modelContainer.hostShareScreen

    /**
     * Read through on each access, never cached.
     */
    override val isSharing: Boolean get() = shareScreen.isSharing

    override fun addShareListener(listener: HostShareScreenListener) {
        shareScreen.addShareListener(listener)
    }

    override fun startSharing() {
        shareScreen.startSharing()
    }

    override fun stopSharing() {
        shareScreen.stopSharing()
    }
}
