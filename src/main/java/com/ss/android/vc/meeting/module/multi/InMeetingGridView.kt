/*
 * A FrameLayout tile, inflated from vc_in_meeting_grid, that holds the state the grid needs: its
 * kind, its GridData, its control popup and callbacks, and the immersed flag set by the
 * ImmersedLayoutListener callbacks. bind stores the participant, writes the name and asks the
 * current actionMore to update. Setting inGallery swaps which actionMore object does that work.
 */
package com.ss.android.vc.meeting.module.multi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.meeting.service2.UserComponentContext
import com.ss.android.vc.R
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedLayoutListener
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.popupwindow.ParticipantControlPopupWindow
import selrono.GalleryActionMore
import selrono.SelroNoBase
import vc.meeting.grid2.GridData

/**
 * One tile of the meeting's grid: a participant (or a shared screen, or the AI's view) with its
 * name and its corner buttons ("more", expand, close), which [actionMore] lays out: the gallery
 * strip's tiles use [GalleryActionMore]. The corner buttons fade out in immersed mode.
 */
class InMeetingGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ImmersedLayoutListener {
    enum class Kind { PARTICIPANT, SHARE, AI }

    /** What the meeting's grid gives a tile beyond its data. */
    interface GridDependency {
        /**
         * Nullable; ParticipantPermissionHelper.canShowControl answers false for a null context.
         */
        val userComponentContext: UserComponentContext?
        val videoChat: VideoChat?

        /** Whether the AI's tile still shows its placeholder (before the AI has joined). */
        fun isPlaceholderShown(): Boolean

        fun closePlaceholder()

        /** Whether the AI's view shows as a floating window rather than in the grid. */
        fun needShowFloat(): Boolean
    }

    fun interface GridUIListener {
        fun setExpanded(expanded: Boolean)
    }

    fun interface GridStatistics {
        fun onClickMore()
    }

    val TAG = "InMeetingGridView"
    val TAG_SUFFIX = "[grid]"
    /**
     * Defaults to a participant tile; isAIGrid and isShareGrid read this value.
     */
    var kind = Kind.PARTICIPANT
    val gridData = GridData()
    /**
     * Held so the tile can reach the popup opened for it; nothing in this class creates or closes
     * the popup.
     */
    var popupWindow: ParticipantControlPopupWindow? = null
    var gridDependency: GridDependency? = null
    var gridUIListener: GridUIListener? = null
    var gridStatistics: GridStatistics? = null
    var controlPopupParam: ParticipantControlPopupWindow.Param? = null
    /**
     * Read and written only through isActionMoreForced and setActionMoreForced.
     */
    private var actionMoreForced = false
    var immersed = false
        /**
         * Only the two immersed callbacks change this flag.
         */
        private set
    var actionMore: SelroNoBase = SelroNoBase(this)
    var inGallery = false
        set(value) {
            field = value
            // Every assignment builds a fresh object, even when the value is unchanged, but does
            // not lay the buttons out. Set inGallery before bind so the next updateActionMore runs
            // on the right object.
            actionMore = if (value) GalleryActionMore(this) else SelroNoBase(this)
        }

    init {
        // With attachToRoot true, the layout's views become this tile's own children, which
        // gridContainer and bind then find by id.
        LayoutInflater.from(context).inflate(R.layout.vc_in_meeting_grid, this, true)
    }

    /**
     * Looked up on every read; null when the inflated layout has no grid_container.
     */
    val gridContainer: ViewGroup? get() = findViewById(R.id.grid_container)

    fun isAIGrid(): Boolean = kind == Kind.AI

    fun isShareGrid(): Boolean = kind == Kind.SHARE

    /** Whether the "more" button shows whatever the user may do. */
    fun isActionMoreForced(): Boolean = actionMoreForced

    fun setActionMoreForced(forced: Boolean) {
        actionMoreForced = forced
    }

    /** Shows [participant] in the tile and lays its corner buttons out again. */
    fun bind(participant: Participant?) {
        gridData.participant = participant
        // A null participant clears the name.
        findViewById<TextView>(R.id.grid_name).text = participant?.nickname
        actionMore.updateActionMore()
    }

    override fun onLayoutImmersed(composer: ImmersedComposer) {
        immersed = true
    }

    override fun onLayoutNonImmersed() {
        immersed = false
    }
}
