/*
 * Shows a webinar's live view as a column of text tiles, one per participant from the resolver,
 * and moves each tile through waiting, connecting and showing as RTC stream events arrive.
 * showVideoGrid must run first: it rebuilds the tiles and the map that keys them by RTC join id,
 * and the stream callbacks only find tiles through that map. Events for ids with no tile are
 * dropped. clearParticipantsView empties both the grid and the map so they never disagree.
 */
package com.ss.android.vc.meeting.module.viewmode.webinarlive.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.fragment.presenter.MeetingSession
import app.webinar.live.WebinarLiveResolver
import com.ss.android.lark.R
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.vc.core.inmeeting.framework.meeting.rtcstream.SubscribeEventObserver

/**
 * The webinar live mode's window: one tile for each participant its resolver gives (the host),
 * each telling whether that participant's video is waited for, connecting or showing. The RTC
 * engine draws no video here: a tile shows the state of the stream with the participant's name.
 */
class WebinarLiveModeMainWindow(context: Context) : FrameLayout(context) {
    /**
     * Set by the stream callbacks; a new tile starts as WAITING.
     */
    enum class VideoState { WAITING, CONNECTING, SHOWING }

    private class Tile(context: Context, val name: String) : TextView(context) {
        var state = VideoState.WAITING
    }

    private val grid = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Keyed by each participant's RTC join id; the map keeps the resolver's order.
     */
    private val tiles = LinkedHashMap<String, Tile>()

    /**
     * Shows a tile for each participant of [resolver]; tiles of the ones before are dropped.
     * While [shareController] says a share shows, the tiles say the host shares.
     */
    fun showVideoGrid(
        session: MeetingSession,
        resolver: WebinarLiveResolver,
        observer: SubscribeEventObserver,
        shareController: ViewModeControl?,
    ) {
        // Drops the old tiles and their keys first, so a second call replaces the tiles rather
        // than appending to them.
        clearParticipantsView()
        // The grid is attached once; later calls find it already has a parent and reuse it.
        if (grid.parent == null) addView(grid, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // A null controller or a null share type counts as not sharing, as does NONE.
        val sharing = shareController?.shareType.let { it != null && it != ViewModeControl.ShareType.NONE }
        for (participant in resolver.resolve()) {
            // Falls back to the participant's id when there is no nickname.
            val tile = Tile(context, participant.nickname ?: participant.id.orEmpty())
            tile.gravity = Gravity.CENTER
            tile.text = if (sharing) context.getString(R.string.webinar_live_tile_sharing, tile.name)
            else context.getString(R.string.webinar_live_tile_waiting, tile.name)
            tiles[participant.rtcJoinId.orEmpty()] = tile
            // Height 0 with weight 1 splits the column evenly: two tiles each get half the height.
            grid.addView(tile, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /** The stream of [stream]'s user arrived: its tile connects. */
    fun onStreamAdd(stream: VcByteStream?) {
        // Looked up by the stream's userId, so a tile only reacts when that equals the join id it
        // was stored under; a null stream or an unknown id returns without change.
        val tile = tiles[stream?.userId ?: return] ?: return
        tile.state = VideoState.CONNECTING
        tile.text = context.getString(R.string.webinar_live_tile_connecting, tile.name)
    }

    /** The first frame of [rtcJoinId]'s video came, at [width] x [height]: its tile shows video. */
    fun onFirstRemoteVideoFrame(rtcJoinId: String?, width: Int, height: Int) {
        val tile = tiles[rtcJoinId ?: return] ?: return
        tile.state = VideoState.SHOWING
        // The frame size goes into the tile's text.
        tile.text = context.getString(R.string.webinar_live_tile_video, tile.name, width, height)
    }

    /** [rtcJoinId]'s stream left: its tile waits again. */
    fun onStreamRemove(rtcJoinId: String?) {
        val tile = tiles[rtcJoinId ?: return] ?: return
        tile.state = VideoState.WAITING
        tile.text = context.getString(R.string.webinar_live_tile_waiting, tile.name)
    }

    /** The video state of [rtcJoinId]'s tile, or null when no tile shows them. */
    fun videoState(rtcJoinId: String): VideoState? = tiles[rtcJoinId]?.state

    /** Drops every participant's tile. */
    fun clearParticipantsView() {
        grid.removeAllViews()
        tiles.clear()
    }
}
