/*
 * Wraps a focusable PopupWindow around a ParticipantControlPopupWindowViewHolder. showAt first
 * refreshes the title from the participant, then drops the popup below the anchor, shifted by
 * param's offset. dismiss closes it only while it is showing. Subclasses override onRefresh to
 * redraw for their kind of tile.
 */
package com.ss.android.vc.meeting.module.meetingdialog.participantmanage.popupwindow

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.framework.ui.immersed.MeetingOperation
import com.ss.android.vc.framework.ui.immersed.MeetingOperationEvent
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantControlPopupWindowViewHolder

/**
 * A tile's control popup, shown under its "more" button with the participant's name. Closing it
 * hands the pending meeting operation back.
 */
open class ParticipantControlPopupWindow(
    protected val activity: Activity,
    val gridType: ParticipantControlPopupWindowViewHolder.GridType,
    val participant: Participant?,
    val param: Param?,
) {
    /** Where the popup stands: [offsetY] px below its anchor. */
    class Param(val offsetY: Int)

    val holder = ParticipantControlPopupWindowViewHolder(activity)
    private val popup = PopupWindow(holder.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        /**
         * Every close, whether through dismiss or any other route, reports
         * MeetingOperation.Handled.
         */
        setOnDismissListener { MeetingOperationEvent.report(MeetingOperation.Handled, "ParticipantControlPopupWindow,dismiss") }
    }

    val isShowing: Boolean get() = popup.isShowing

    /** Shows the popup under [anchor]; nothing without one. */
    fun showAt(anchor: View?) {
        anchor ?: return
        // Refreshing before each show keeps a reused popup from showing a stale name.
        onRefresh()
        // Without param, the popup sits directly below the anchor at offset 0.
        popup.showAsDropDown(anchor, 0, param?.offsetY ?: 0)
    }

    /** Writes the title again for the tile's current state. */
    open fun onRefresh() {
        holder.title.text = participant?.nickname.orEmpty()
    }

    fun dismiss() {
        // Guarded so that calling dismiss on a closed popup does nothing and reports nothing.
        if (popup.isShowing) popup.dismiss()
    }
}
