/*
 * Implements the speaker mode's main window on top of SpeakerWindow: bindParticipant shows an
 * item's participant and records the item and render scene, destroy empties the window, and a few
 * flags record whether content or immersed mode is on. bindParticipant clears isDestroyed and
 * destroy sets it, so the flag tells whether the window holds a bound item.
 */
package com.ss.android.vc.meeting.module.viewmode.speaker.view

import android.content.Context
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.viewmode.base.InMeetingContentBaseViewControl
import speakeritem.SpeakerItem

/**
 * The speaker mode's main window, filling the content area: the speaker (or pinned, focused or
 * local participant) or the share content, as the view control decides.
 */
class SpeakerModeMainWindow(context: Context) : SpeakerWindow(context) {
    /** The item bound last, with the meeting it came from, and the scene its video renders in. */
    var item: SpeakerItem? = null
        private set
    var renderScene: String? = null
        private set
    /**
     * Starts true and changes only through setContentShown; destroy and bindParticipant leave it
     * alone.
     */
    var isContentShown: Boolean = true
        private set
    var isImmersed: Boolean = false
        private set
    var isDestroyed: Boolean = false
        private set

    /** Binds [item]'s participant for [owner] (the speaker view control) in [renderScene]. */
    fun bindParticipant(meeting: MeetingSession?, item: SpeakerItem, owner: InMeetingContentBaseViewControl<*>?, renderScene: String?) {
        isDestroyed = false
        this.item = item
        this.renderScene = renderScene
        showParticipant(item.participant, null)
        // Overwrites the nickname or user id that showParticipant wrote with the item's display
        // name; a later refreshContent, for example from onVoiceModeChanged, writes the nickname
        // or user id back.
        nameView.text = item.displayName
    }

    /** Whether the share content (not a participant) counts as shown in this window. */
    fun setContentShown(shown: Boolean) {
        isContentShown = shown
    }

    /** The window's content is dropped (it stays attached, ready to be bound again). */
    fun destroy() {
        clear()
        // The render scene stays until the next bind; only the item is dropped.
        item = null
        isDestroyed = true
    }

    fun relayout() {
        requestLayout()
    }

    fun refreshVideoState() {
        // Only clears the base paused flag that pause sets.
        resume()
    }

    fun onLayoutImmersed(composer: ImmersedComposer) {
        isImmersed = true
    }

    fun onLayoutNonImmersed() {
        isImmersed = false
    }
}
