/*
 * Base view model for meeting windows, keyed by creating id and user id. It passes those ids to
 * the superclass as a parameter map, and initFromParams reads the same keys to find the meeting
 * session and take the model matching this subclass's state provider.
 */
package vc.meeting.base

import app.fragment.presenter.MeetingComponents
import app.fragment.presenter.MeetingSession
import com.ss.vc.base.platform.Symbol
import com.ss.vc.ez_mvvm.IUIState
import obtavia.VCDependencyProvider
import session.MeetingSessionManager
import ui.mvvm.BaseWindowViewModel
import ui.mvvm.ViewModelListener

abstract class MeetingViewModel<T : IUIState,
        VMListener : ViewModelListener,
        M : MeetingComponentPresenter<*, VMListener>>(
    private val creatingId: String,
    private val userId: String
) : BaseWindowViewModel<T, VMListener, M>(
    mapOf(
        "creatingId" to creatingId,
        "userId" to userId
    )
) {

    /**
     * Each instance takes its window-mode callback and lifecycle host from the shared dependency
     * provider.
     */
    init {
        setWindowModeCallback(VCDependencyProvider.getDependency().getWindowModeCallback())
        setLifecycleHost(VCDependencyProvider.getDependency().getLifecycleHost())
    }

    fun getCreatingId(): String = creatingId

    /**
     * Returns null while no model is set, for example when the session lookup in initFromParams
     * finds nothing.
     */
    fun getMeetingId(): String? = getModel()?.readMeetingId()

    fun getUserComponentContext(): MeetingComponents? = getModel()?.getUserComponentContext()

    fun getUserId(): String = userId

    override fun initFromParams(params: Map<String, Any?>) {
        val creatingId = params["creatingId"] as? String ?: ""
        val userId = params["userId"] as? String ?: ""
        val componentContext = MeetingSessionManager.getInstance()?.getMeetingComponentContext(userId, creatingId)
        val meetingSession = componentContext as? MeetingSession
        // Any null along this chain, such as no manager, no component context or a context that is
        // not a MeetingSession, leaves the model null.
        val model = meetingSession?.getModelContainer()?.getModel(createStateProvider())

        setModel(model as M?)
    }

    protected abstract fun createStateProvider(): Symbol
}
