/*
 * Implements the speaker mode's small float window, which shows a participant or share content
 * through its SpeakerWindow base and adds its own flags for collapse, start, release, share hint
 * and paused video. Its size and place are fixed by overriding setLayoutParams, and a click first
 * expands a collapsed window, only otherwise reaching the listener set by setContentClickListener.
 * Three small helpers record folding state, immersed mode and orientation for whoever reads them
 * through the getters. A release empties the window and sets isReleased, and the next
 * showParticipant or showShareContent clears that flag again.
 */
package com.ss.android.vc.meeting.module.viewmode.speaker.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.base.FoldingState
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import meeting.grid.GridDimens
import speakermode.InMeetingViewModeView.InMeetingViewModeCallback

/**
 * The speaker mode's small float window over the main one: a participant (the local one, or the
 * speaker while the share fills the main window) or the share content. A tap on it swaps the two
 * windows (the view control's click listener); it can be collapsed to an edge and kept within the
 * fold's bounds.
 */
class SpeakerModeFloatWindow(context: Context) : SpeakerWindow(context) {
    /** Keeps the window inside the content area of a folding screen. */
    class RestrictHelper {
        /**
         * Null until setMeetingState is first called; only a non-null state can be set.
         */
        var meetingState: FoldingState? = null
            private set

        fun setMeetingState(state: FoldingState) {
            meetingState = state
        }
    }

    /** Follows immersed mode (the window moves with the bars). */
    class ImmersedHelper {
        var isImmersed: Boolean = false
            private set

        /**
         * Records only that immersed mode is on; the composer is not kept.
         */
        fun onLayoutImmersed(composer: ImmersedComposer) {
            isImmersed = true
        }

        fun onLayoutNonImmersed() {
            isImmersed = false
        }
    }

    /** Lays the window out for the screen's orientation. */
    class LayoutHelper {
        var isLandscape: Boolean = false
            private set

        fun updateOrientation(isLandscape: Boolean) {
            this.isLandscape = isLandscape
        }
    }

    private val restrictHelper = RestrictHelper()
    private val immersedHelper = ImmersedHelper()
    private val layoutHelper = LayoutHelper()
    private var contentClickListener: View.OnClickListener? = null

    var isCollapsed: Boolean = false
        private set
    var isStarted: Boolean = false
        private set
    var isReleased: Boolean = false
        private set
    var isShareHintShown: Boolean = false
        private set
    /**
     * Set only by onVideoStateChanged; it is separate from the base class's isPaused, which
     * onStart and onStop drive.
     */
    var isVideoPaused: Boolean = false
        private set
    /** The local sub stream (the window shows the local participant's own video). */
    var subStream: VcByteStream? = null
        private set

    init {
        background = GradientDrawable().apply {
            setColor(GridDimens.CONTAINER_BACKGROUND)
            // Corner radius in pixels from 8dp: at density 2.0 that is 16px.
            cornerRadius = 8 * resources.displayMetrics.density
        }
        // While collapsed, a tap only expands the window and does not reach the content listener;
        // with no listener set, a tap on an expanded window does nothing.
        setOnClickListener { v ->
            if (isCollapsed) expand() else contentClickListener?.onClick(v)
        }
    }

    /** Whatever size its container asks, the window keeps its own small size, in the container's top end corner. */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Every call, whatever its params, installs a fixed 100 by 160dp FrameLayout.LayoutParams
        // at the top end with 8dp top and end margins; at density 3.0 that is 300 by 480px with
        // 24px margins, so a container cannot resize the window through its layout params.
        val density = resources.displayMetrics.density
        super.setLayoutParams(FrameLayout.LayoutParams((100 * density).toInt(), (160 * density).toInt(), Gravity.TOP or Gravity.END).apply {
            setMargins(0, (8 * density).toInt(), (8 * density).toInt(), 0)
        })
    }

    fun getRestrictHelper(): RestrictHelper = restrictHelper
    fun getImmersedHelper(): ImmersedHelper = immersedHelper
    fun getLayoutHelper(): LayoutHelper = layoutHelper

    fun setContentClickListener(listener: View.OnClickListener?) {
        contentClickListener = listener
    }

    override fun showParticipant(participant: Participant, dependency: InMeetingViewModeCallback?) {
        // A new participant clears both the released flag and the share hint, since the hint
        // belongs to the share content that the base call removes.
        isReleased = false
        isShareHintShown = false
        super.showParticipant(participant, dependency)
    }

    override fun showShareContent(type: ContentViewType, dependency: InMeetingViewModeCallback?) {
        // Clears the released flag but keeps the share hint, which showShareHint sets for share
        // content.
        isReleased = false
        super.showShareContent(type, dependency)
    }

    /** Shows the AI summary's content view. */
    fun showAiSummary(dependency: InMeetingViewModeCallback?) {
        // Goes through the override, so a released window counts as filled again.
        showShareContent(ContentViewType.AI_SUMMARY, dependency)
    }

    /** A participant's state changed: their name is shown anew when they are the one shown. */
    fun updateParticipant(participantId: String, participant: Participant?) {
        // Nothing happens while share content or nothing is shown, or when the new participant is
        // null.
        val shown = this.participant ?: return
        // Matches on either the id or the device id of the one shown: with id u1 and device id d7
        // shown, an update for d7 replaces the participant and rewrites the name from its nickname
        // or user id.
        if (participant != null && (participantId == shown.id || participantId == shown.deviceId)) {
            this.participant = participant
            refreshContent()
        }
    }

    fun onSubStreamMessage(stream: VcByteStream?) {
        subStream = stream
    }

    fun collapse() {
        // Only the flag changes; the next tap expands the window instead of reaching the content
        // listener.
        isCollapsed = true
    }

    fun expand() {
        isCollapsed = false
    }

    /** Shows the hint that the share content is in this window (a tap brings it to the main one). */
    fun showShareHint() {
        // Ignored unless share content is shown; only showParticipant and release turn the hint
        // off.
        if (shownContentType != null) isShareHintShown = true
    }

    fun onVideoStateChanged(isPause: Boolean) {
        isVideoPaused = isPause
    }

    fun refresh() {
        refreshContent()
    }

    /** The window's content is dropped; the window stays, to be filled again. */
    fun release() {
        // The base clear drops the participant, share content, stream and name; the sub stream and
        // hint go here, while the collapse and start flags stay.
        clear()
        subStream = null
        isShareHintShown = false
        isReleased = true
    }

    fun onStart() {
        // Also resumes the base window, clearing its isPaused flag; onStop sets it again.
        isStarted = true
        resume()
    }

    fun onStop() {
        isStarted = false
        pause()
    }
}
