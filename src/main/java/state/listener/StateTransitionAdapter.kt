/*
 * Declares session lifecycle hooks, each receiving a MeetingSession; subclasses must implement the
 * four abstract ones, while the other six do nothing unless overridden.
 */
package state.listener

import app.fragment.presenter.MeetingSession

abstract class StateTransitionAdapter {
    open fun onCreate(session: MeetingSession) {}
    abstract fun onStart(session: MeetingSession)
    abstract fun onStop(session: MeetingSession)
    open fun onResume(session: MeetingSession) {}
    open fun onPause(session: MeetingSession) {}
    abstract fun onDestroy(session: MeetingSession)
    open fun onRestart(session: MeetingSession) {}

    /**
     * Of these three hooks, only onFinish must be implemented.
     */
    open fun onSave(session: MeetingSession) {}
    abstract fun onFinish(session: MeetingSession)
    open fun onReset(session: MeetingSession) {}

}
