/*
 * Implements the dialog controller by passing each call on to every listener returned by
 * getListeners. A dismiss becomes removeScene with isDismiss true, so each listener removes the
 * matching entry and also announces the change. A closeScene call reaches the listeners'
 * closeScene unchanged.
 */
package vc.dialog

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.vc.core.inmeeting.module.dialog.base.FullDialogScene
import com.ss.vc.meeting.framework.statemachine.SmEvents
import com.ss.vc.meeting.framework.statemachine.SmState
import vc.meeting.base.MeetingComponentPresenter

class FullDialogPresenter(registry: ExtendedServiceRegistry, model: FullDialogModel) :
    MeetingComponentPresenter<FullDialogModel, FullDialogListener>(registry, model),
    FullDialogController {


    override fun onStateChanged(oldState: SmState, newState: SmState, event: SmEvents) {

    }

    /**
     * With no listeners registered, this call and the other forwarding calls do nothing.
     */
    override fun clearDialogs() {
        for (listener in getListeners()) {
            listener.clearDialogs()
        }
    }

    override fun dismissScene(fullDialogScene: FullDialogScene, source: String?) {
        for (listener in getListeners()) {
            listener.removeScene(fullDialogScene, true, source)
        }
    }

    override fun closeScene(
        fullDialogScene: FullDialogScene,
        map: HashMap<String, Any?>?,
        source: String?
    ) {
        for (listener in getListeners()) {
            listener.closeScene(fullDialogScene, map, source)
        }
    }


}
