/*
 * Callers read its speaker status, share flags, share type and mode as state. They drive it with
 * commands for the layout, sharing, focus, the toolbar and audio, and the meeting's view-mode
 * model calls these.
 */
package com.ss.android.vc.meeting.module.viewmode

import com.ss.android.vc.entity.DravinixUser

/** The meeting screen's view modes (grid, speaker, share), as the meeting's view mode model drives them. */
interface ViewModeView {
    /** Whether the speaker view shows. */
    val status: Boolean

    val isShowingShare: Boolean

    val shareType: ViewModeControl.ShareType

    /**
     * Nullable, so a reader must handle a view that reports no mode.
     */
    val viewMode: ViewModeControl.ViewMode?

    fun switchViewMode(
        viewMode: ViewModeControl.ViewMode,
        autoSwitchLayout: Boolean,
        needSetSelf: Boolean,
        notifyViewModeChange: Boolean,
    )

    fun hideToolbar()

    fun focusParticipant(user: DravinixUser?)

    fun hideParticipant(user: DravinixUser?)

    fun updateVideoLayout(playAnimation: Boolean, needUpdateSpeakOverlayButton: Boolean)

    fun onMeetingEnd()

    fun resetViewMode()

    fun showGridLayout()

    fun showShareView()

    fun hideShareView()

    fun onShareStart()

    fun resetAudio()

    fun setGridMode(gridMode: Boolean)

    fun setHostMuted(muted: Boolean)
}
