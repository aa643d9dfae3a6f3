/*
 * Base of the poll dialogs. It holds the last state, pushes each update to at most one observer,
 * and builds the detail state that subclasses extend with their own callbacks by copy.
 */
package com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog

import com.ss.vc.core.inmeeting.module.vote.model.MeetingVoteModel
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import com.ss.vc.ez_mvvm.UIStateObserver
import com.ss.vc.ez_mvvm.UIStateSource
import util.holder.ValueHolder

/**
 * The base of the poll dialogs' view models: the meeting's polls ([model]), the user this view was
 * made for, and the UI state it last gave its view.
 */
abstract class VoteViewModel<S>(val meetingId: String, val userId: String, initial: S) : UIStateSource<S> {
    protected val model: MeetingVoteModel = MeetingVoteModel.of(meetingId)
    /**
     * There is only one observer at a time, and a new one replaces the old. It hears only states
     * given after it was set, so it reads uiState for the current one.
     */
    private var observer: UIStateObserver<S>? = null

    var uiState: S = initial
        private set

    override fun observeUiState(observer: UIStateObserver<S>?) {
        this.observer = observer
    }

    protected fun update(state: S) {
        // The state is stored before the observer is told, so an observer that reads uiState
        // inside onUiState sees this state.
        uiState = state
        observer?.onUiState(state)
    }

    /** The detail of the poll [voteId] as this user sees it; null for a poll the meeting doesn't have. */
    protected fun detailState(voteId: String, isVoteSuccess: Boolean? = null): VoteDetailUIState? {
        val detail = model.statistic(voteId, userId) ?: return null
        // No callbacks are set here. isVoteSuccess is wrapped only when an outcome is given, and
        // creatingId and localUid are both this user.
        return VoteDetailUIState(
            isShow = true,
            voteDetail = detail,
            isVoteSuccess = isVoteSuccess?.let { ValueHolder(it) },
            creatingId = userId,
            localUid = userId,
            isMeHost = model.isHost(userId),
            isMeCoHost = model.isCoHost(userId),
            publishedCount = model.publishedCount,
        )
    }
}
