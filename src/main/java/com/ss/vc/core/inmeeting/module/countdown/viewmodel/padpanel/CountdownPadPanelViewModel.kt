/*
 * Holds one CountdownPadPanelUIState and replaces it wholesale on each event, always through
 * update. Meeting events start, change and end the countdown; the panel's own taps hide or fold
 * it. Only one observer is kept, replaced by each observeUiState call, and null stops delivery.
 */
package com.ss.vc.core.inmeeting.module.countdown.viewmodel.padpanel

import com.ss.android.vc.meeting.module.countdown.pad.CountDownPadActionHandler
import com.ss.vc.core.inmeeting.module.countdown.uistate.padpanel.CountdownPadPanelUIState
import com.ss.vc.ez_mvvm.UIStateObserver
import com.ss.vc.ez_mvvm.UIStateSource

/**
 * The pad countdown panel's view model for one participant of a meeting: it keeps the panel's UI
 * state, gives each change to its view and takes the panel's taps. A new state reaches the view only
 * when it differs from the last; observing gives nothing until the next change.
 */
class CountdownPadPanelViewModel(
    val conferenceId: String,
    val participantId: String,
) : UIStateSource<CountdownPadPanelUIState>, CountDownPadActionHandler {
    private var observer: UIStateObserver<CountdownPadPanelUIState>? = null

    var uiState: CountdownPadPanelUIState = CountdownPadPanelUIState()
        private set

    /** True once the view has made its panel. */
    var panelShown: Boolean = false
        private set

    override fun observeUiState(observer: UIStateObserver<CountdownPadPanelUIState>?) {
        this.observer = observer
    }

    /** A countdown runs until [endTime]: the panel shows it, expanded. */
    fun onCountdownStarted(endTime: Long, canOperate: Boolean) {
        update(CountdownPadPanelUIState(show = true, endTime = endTime, canOperate = canOperate, expanded = true))
    }

    /** The countdown was prolonged (or shortened) to [endTime]; a hidden panel stays hidden. */
    fun onCountdownChanged(endTime: Long) {
        // A countdown that never started or has ended has a null endTime and ignores changes; a
        // panel hidden by tap keeps its endTime, so it takes the new time but stays hidden.
        if (uiState.endTime == null) return
        update(uiState.copy(endTime = endTime))
    }

    /** The countdown ended or was closed: the panel hides. */
    fun onCountdownEnded() {
        // Also resets expanded to true and canOperate to false.
        update(CountdownPadPanelUIState())
    }

    /** The view tells that its panel now exists. */
    fun showPanel() {
        panelShown = true
    }

    override fun onCloseClick() {
        update(uiState.copy(show = false))
    }

    override fun onToggleExpand() {
        // Folding a hidden panel is ignored.
        if (!uiState.show) return
        update(uiState.copy(expanded = !uiState.expanded))
    }

    private fun update(state: CountdownPadPanelUIState) {
        // Data-class equality: e.g. a change to the same endTime makes an equal copy, and the
        // observer hears nothing.
        if (state == uiState) return
        uiState = state
        observer?.onUiState(state)
    }
}
