/*
 * Implements the receive-screen model by forwarding the enabled flag to the panel visibility of
 * the meeting's receive-screen view.
 */
package vc.receivescreen

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenView
import vc.meeting.base.MeetingComponentPresenter

class ReceiveScreenModelImpl(
    registry: ExtendedServiceRegistry,
    component: ReceiveScreenComponent
) : MeetingComponentPresenter<ReceiveScreenComponent, Any>(registry, component), ReceiveScreenModel {
    private val receiveScreen: ReceiveScreenView

    init {
        // Looked up once at construction from the registry's meeting modules, so every later
        // toggle acts on this same view.
        receiveScreen = registry.getMeeting().getModules().getReceiveScreen()
    }

    override fun setReceiveScreenEnabled(enabled: Boolean) {
        receiveScreen.setPanelVisible(enabled)
    }
}
