/*
 * Forms the common base of the speaker mode's two windows: a FrameLayout that holds either a
 * participant, shown as a name label, or one share content view borrowed from the mode's
 * dependency. showParticipant, showShareContent and clear keep participant and shownContentType
 * from both being set at once. The share view is moved between parents as needed, and when the
 * other window takes it, this one's removeContentView leaves it alone. The remaining setters only
 * record speaking, network, video size, stream and pause state for subclasses and callers to read.
 */
package com.ss.android.vc.meeting.module.viewmode.speaker.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import speakermode.InMeetingViewModeView.InMeetingViewModeCallback

/**
 * What the speaker mode's two windows share: a frame that shows either a participant (their name,
 * speaking, network and video state) or a share content view taken from the mode's dependency.
 */
abstract class SpeakerWindow(context: Context) : FrameLayout(context) {
    /** The participant shown, or null while share content (or nothing) is shown. */
    var participant: Participant? = null
        protected set
    /** The share content type shown, or null while a participant (or nothing) is shown. */
    var shownContentType: ContentViewType? = null
        protected set
    var isPaused: Boolean = false
        private set
    var networkState: WeakNetworkStrategy.WeakNetworkState? = null
        private set
    var isSpeaking: Boolean = false
        private set
    var videoWidth: Int = 0
        private set
    var videoHeight: Int = 0
        private set
    /** The stream last bound to the participant shown. */
    var stream: VcByteStream? = null
        private set
    /**
     * Counts onVoiceModeChanged calls; it is never reset, not even by clear.
     */
    var voiceModeChanges: Int = 0
        private set

    /** The participant's name: light text in the window's lower start corner, readable on its dark background. */
    protected val nameView: TextView = TextView(context).also {
        // Created and added in the initializer, so the name label is the first child before any
        // share view arrives.
        it.setTextColor(Color.WHITE)
        val padding = (8 * resources.displayMetrics.density).toInt()
        it.setPadding(padding, padding, padding, padding)
        addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
    }
    /**
     * The share view this window last added or adopted; its parent is checked before removal
     * because another window may have taken it.
     */
    private var contentView: View? = null

    val shownName: CharSequence get() = nameView.text

    /** Shows [participant]: their name; share content shown before leaves. */
    open fun showParticipant(participant: Participant, dependency: InMeetingViewModeCallback?) {
        removeContentView()
        this.participant = participant
        shownContentType = null
        // Falls back from nickname to user id to an empty string: with no nickname and user id u1,
        // the label reads u1.
        nameView.text = participant.nickname ?: participant.userId ?: ""
        nameView.visibility = View.VISIBLE
    }

    /** Shows the dependency's content view of [type]; the participant shown before leaves. */
    open fun showShareContent(type: ContentViewType, dependency: InMeetingViewModeCallback?) {
        participant = null
        shownContentType = type
        nameView.visibility = View.GONE
        // The type is recorded and the name hidden even when there is no dependency or no view;
        // the views already present then stay as they are.
        val view = dependency?.getContentView(type) ?: return
        // Already a child here, so only the reference is taken, with no remove and re-add.
        if (view.parent === this) {
            contentView = view
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        removeContentView()
        contentView = view
        // Index 0 places the share view under the name label in drawing order.
        addView(view, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Takes share content of [type] out, if that is what is shown. */
    fun removeShareContent(type: ContentViewType?) {
        // A null type removes any share content, while a different type leaves it: with
        // WHITE_BOARD shown, a call for MAGIC_SHARE does nothing.
        if (shownContentType == null || (type != null && type != shownContentType)) return
        removeContentView()
        shownContentType = null
    }

    private fun removeContentView() {
        contentView?.let { if (it.parent === this) removeView(it) }
        contentView = null
    }

    /** Empties the window: no participant, no content. */
    open fun clear() {
        // Pause, network, video size and the name's visibility survive; a later showParticipant
        // makes the name visible again.
        removeContentView()
        participant = null
        shownContentType = null
        stream = null
        isSpeaking = false
        nameView.text = ""
    }

    fun onVideoSizeChanged(participantId: String?, width: Int, height: Int) {
        val p = participant ?: return
        // A null id applies the size to the shown participant; otherwise the id must match the rtc
        // join id, device id or id, and nothing happens when no participant is shown.
        if (participantId != null && participantId != p.rtcJoinId && participantId != p.deviceId && participantId != p.id) return
        videoWidth = width
        videoHeight = height
        // Re-measures the window for the new video size.
        requestLayout()
    }

    /** A stream arrived: kept when it is the shown participant's (or when no participant key is known). */
    fun onStreamMessage(stream: VcByteStream?) {
        // Any non-null stream is kept while a participant is shown, with no check of whose it is,
        // and un-pauses the window; while share content is shown, it is dropped.
        if (participant == null || stream == null) return
        this.stream = stream
        isPaused = false
    }

    fun updateName(name: String?) {
        // Ignored while share content is shown; a null name leaves an empty label.
        if (participant != null) nameView.text = name ?: ""
    }

    fun updateNetworkState(state: WeakNetworkStrategy.WeakNetworkState?) {
        networkState = state
    }

    fun setSpeaking(speaking: Boolean) {
        isSpeaking = speaking
    }

    fun clearSpeakingState() {
        isSpeaking = false
    }

    fun onVoiceModeChanged() {
        voiceModeChanges++
        refreshContent()
    }

    /** Rebinds what is shown (the name of the participant shown). */
    open fun refreshContent() {
        // Does nothing while share content is shown; for a participant, it resets any name set by
        // updateName or a subclass to the nickname or user id.
        participant?.let { nameView.text = it.nickname ?: it.userId ?: "" }
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }
}
