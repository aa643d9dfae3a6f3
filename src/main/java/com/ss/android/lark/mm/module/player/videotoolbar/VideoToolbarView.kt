/*
 * Declares what the video toolbar needs from the page. It asks for state (full screen, live,
 * loading, playing, speed, downloadable) and record data (host, token, url, base info, podcast
 * links). It also sends commands for playback, captions, speed, the controls and the toolbar
 * itself. setHighlightTimeLine takes a callback for the timeline rather than returning one.
 */
package com.ss.android.lark.mm.module.player.videotoolbar

import callback.RequestCallback
import com.ss.android.lark.mm.module.detail.baseinfo.MmBaseInfo
import com.ss.android.lark.mm.module.highlight.timeline.HightlightTimeLine
import com.ss.android.lark.mm.module.podcast.MmPodcastLinkInfo

/** What the video toolbar reads from and asks of the page: the record, the player and the podcast. */
interface VideoToolbarView {
    fun isFullScreen(): Boolean
    fun getHost(): String
    fun getToken(): String
    fun isTranslationEnabled(): Boolean
    fun isSpeedMenuShown(): Boolean
    fun isLive(): Boolean
    fun getSpeed(): Float
    fun refreshToolbar()
    fun isCCMCommentFgOpen(): Boolean
    fun isDownloadable(): Boolean
    fun setTranslationVisible(visible: Boolean)
    fun isPlaying(): Boolean
    fun getPodcastLinks(): List<MmPodcastLinkInfo>
    fun isLoading(): Boolean
    fun hideToolbar()
    fun setHighlightTimeLine(callback: RequestCallback<HightlightTimeLine>)
    fun getBaseInfo(): MmBaseInfo?
    fun getUrl(): String
    fun seekTo(position: Long, autoPlay: Boolean)
    fun toggleCaption()
    fun showControls()
    fun setSpeed(speed: Float)
    fun releasePlayer()
    fun resumePlayback()
}
