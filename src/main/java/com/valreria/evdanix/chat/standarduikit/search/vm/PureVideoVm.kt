/*
 * Keeps the last bound data and dependency, and derives from them on request the state the grid
 * shows and the presenter that handles cover taps. bind should come first: before it, buildUiState
 * gives no videos in one column.
 */
package com.valreria.evdanix.chat.standarduikit.search.vm

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.chat.block.ColumnGridDecorationConfig
import com.valreria.im.bean.message.block.RichMediaVideo
import search.videocard.VideoCardData
import search.videocard.VideoCardViewCallback
import search.videocard.VideoCardViewData

/**
 * The view model of a pure video card: from the bound data it builds what the view shows (a card
 * per video, in the data's columns) and the presenter of the cards (a tap on a cover opens the
 * video's page). Binding remembers the message on the dependency, so a rebind of the same message
 * is known.
 */
class PureVideoVm {
    private var data: PureVideoVmData? = null
    private var dependency: PureVideoVMDependency? = null

    /** What the card's view shows: the video cards, the number of columns and the grid's spacing (null: none). */
    data class UiState(
        val videos: List<VideoCardViewData>,
        val columnCount: Int,
        val gridDecorationConfig: ColumnGridDecorationConfig?,
    )

    fun bind(data: PureVideoVmData, dependency: PureVideoVMDependency?) {
        this.data = data
        this.dependency = dependency
        /**
         * A message without an id writes null, which also clears any earlier id.
         */
        dependency?.updateLastMessageId(data.message?.messageId)
    }

    fun buildUiState(): UiState {
        val bound = data ?: return UiState(emptyList(), 1, null)
        // Entries that are not RichMediaVideo, nulls included, are dropped, so card positions
        // follow only the videos that remain.
        val cards = bound.videos.filterIsInstance<RichMediaVideo>().map { video ->
            VideoCardViewData(
                VideoCardData.VideoCardDataBuilder()
                    .setVideoId(video.id)
                    .setItemId(video.itemId)
                    .setHostPageUrl(video.hostPageUrl)
                    .setSourceAppIcon(video.sourceAppIcon)
                    .setSourceAppIconV2(video.sourceAppIconV2)
                    .setAlbumImage(video.albumImage)
                    .setVideoDescription(video.videoCaptions)
                    .build(),
                bound.viewMode,
                bound.isOversea,
                bound.message?.messageId,
            )
        }
        // A column count of 0 or less becomes 1, and a decoration of any other type becomes null.
        return UiState(cards, bound.columnCount.coerceAtLeast(1), bound.gridDecorationConfig as? ColumnGridDecorationConfig)
    }

    fun getUiPresenter(): VideoCardViewCallback {
        // This is a snapshot taken when the presenter is made, so a later rebind does not change
        // what a tap opens.
        val cards = buildUiState().videos
        return VideoCardViewCallback(
            bindDataCallback = null,
            imgLoadOnStart = null,
            imgLoadOnSuccess = null,
            imgLoadOnFail = null,
            coverClick = { _, position, view ->
                val url = cards.getOrNull(position)?.videoCardData?.hostPageUrl
                if (!url.isNullOrEmpty()) {
                    try {
                        // The new task flag lets the view's context start the page even when it is
                        // not an Activity. For example, tapping position 1 of three videos opens
                        // the second video's page.
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device opens the video's page: nothing opens.
                    }
                }
            },
            coverLongClick = null,
        )
    }
}
