/*
 * Bridges the video toolbar to the rest of the podcast detail screen: the toolbar reads state and
 * issues commands through the dependency object, whose methods look up a control from
 * moduleProvider or a view listener from componentHost at call time and fall back to a default
 * when none is registered. In the other direction, timeline updates from playerSource reach the
 * toolbar UI through onTimeLineChanged, which receives them only between registerLifecycle and
 * dispose.
 */
package podcast.toolbar

import app.common.MainThreadExecutor
import callback.RequestCallback
import com.ss.android.lark.mm.module.detail.baseinfo.MmBaseInfo
import com.ss.android.lark.mm.module.detail.baseinfo.MmMeetingBaseInfoControl
import com.ss.android.lark.mm.module.detail.main.MmControlRegistry
import com.ss.android.lark.mm.module.framework.MmAbstractControl
import com.ss.android.lark.mm.module.framework.MmControlRegister
import com.ss.android.lark.mm.module.highlight.timeline.HighlightTimeLineItem
import com.ss.android.lark.mm.module.highlight.timeline.HightlightTimeLine
import com.ss.android.lark.mm.module.player.MmPlayerView
import com.ss.android.lark.mm.module.player.PlayerControl
import com.ss.android.lark.mm.module.player.videotoolbar.PodcastLinkController
import com.ss.android.lark.mm.module.player.videotoolbar.VideoToolbarUi
import com.ss.android.lark.mm.module.player.videotoolbar.VideoToolbarView
import com.ss.android.lark.mm.module.podcast.MmPodcastControl
import com.ss.android.lark.mm.module.podcast.MmPodcastLinkInfo
import com.ss.android.lark.mm.module.podcast.initial.PodcastInitialView
import com.ss.android.lark.mm.module.podcast.subtitle.PodcastPlayerView
import com.ss.android.lark.mm.module.podcast.titlebar.PodcastTitleBarView

class VideoToolbarPresenter(
    val componentHost: MmControlRegister, val moduleProvider: MmControlRegistry,
    val playerSource: PodcastLinkController
) : MmAbstractControl<VideoToolbarUi, VideoToolbarView>(componentHost, moduleProvider, playerSource),
    PodcastLinkController.TimelineListener {

    /**
     * The getter builds a new anonymous object on each read, so it holds no state of its own and
     * every answer reflects whichever controls are registered at the moment of the call.
     */
    override val dependency: VideoToolbarView
        get() = object : VideoToolbarView {
            override fun isFullScreen(): Boolean {
                // True only when base info, its clip info and the clip flag are all present and
                // the flag is true; any missing link yields false.
                return moduleProvider.getControl(MmMeetingBaseInfoControl::class.java)?.baseInfo?.clipInfo?.isClip == true
            }

            override fun getHost(): String = playerSource.mediaId

            override fun getToken(): String = playerSource.mediaKey

            override fun isTranslationEnabled(): Boolean = moduleProvider.getControl(MmPodcastControl::class.java)?.isTranslationEnabled ?: false

            override fun isSpeedMenuShown(): Boolean = moduleProvider.getControl(MmMeetingBaseInfoControl::class.java)?.baseInfo?.isCompletedState == true

            override fun isLive(): Boolean = moduleProvider.getControl(MmPodcastControl::class.java)?.isLive ?: false

            // Falls back to normal speed 1f when no PlayerControl is registered.
            override fun getSpeed(): Float = moduleProvider.getControl(PlayerControl::class.java)?.speed ?: 1f

            // The player view is told the meeting is unavailable, the podcast control refreshes,
            // and then the initial and title bar views reset; each step is skipped silently if its
            // target is absent.
            override fun refreshToolbar() {
                componentHost.getListener(MmPlayerView::class.java)?.onMeetingUnavailable()
                moduleProvider.getControl(MmPodcastControl::class.java)?.refreshPodcast()
                componentHost.getListener(PodcastInitialView::class.java)?.reset()
                componentHost.getListener(PodcastTitleBarView::class.java)?.reset()
            }

            override fun isCCMCommentFgOpen(): Boolean = moduleProvider.getControl(MmMeetingBaseInfoControl::class.java)?.isCCMCommentFgOpen == true

            override fun isDownloadable(): Boolean = moduleProvider.getControl(PlayerControl::class.java)?.isDownloadable ?: false

            override fun setTranslationVisible(visible: Boolean) {
                moduleProvider.getControl(PlayerControl::class.java)?.setMuted(visible)
            }

            override fun isPlaying(): Boolean = moduleProvider.getControl(PlayerControl::class.java)?.isPlaying ?: false

            override fun getPodcastLinks(): List<MmPodcastLinkInfo> = playerSource.linkInfoList

            override fun isLoading(): Boolean {
                return true
            }

            override fun hideToolbar() {
                componentHost.getListener(PodcastPlayerView::class.java)?.showLoading()
            }

            override fun setHighlightTimeLine(callback: RequestCallback<HightlightTimeLine>) {
                playerSource.loadHighlightTimeLine(callback)
            }

            override fun getBaseInfo(): MmBaseInfo? = moduleProvider.getControl(MmMeetingBaseInfoControl::class.java)?.baseInfo

            override fun getUrl(): String = playerSource.url

            // Sends the same position and autoPlay flag to both the podcast player view and the
            // main player view, podcast view first.
            override fun seekTo(position: Long, autoPlay: Boolean) {
                componentHost.getListener(PodcastPlayerView::class.java)?.updateProgress(position, autoPlay)
                componentHost.getListener(MmPlayerView::class.java)?.onProgressUpdate(position, autoPlay)
            }

            override fun toggleCaption() {
                moduleProvider.getControl(PlayerControl::class.java)?.toggleCaption()
            }

            // Same sequence as refreshToolbar, except that the podcast control resets playback
            // instead of refreshing.
            override fun showControls() {
                componentHost.getListener(MmPlayerView::class.java)?.onMeetingUnavailable()
                moduleProvider.getControl(MmPodcastControl::class.java)?.resetPlayback()
                componentHost.getListener(PodcastInitialView::class.java)?.reset()
                componentHost.getListener(PodcastTitleBarView::class.java)?.reset()
            }

            // Applies the speed to the player first, then mirrors it in the title bar so the shown
            // value follows the applied one.
            override fun setSpeed(speed: Float) {
                moduleProvider.getControl(PlayerControl::class.java)?.setSpeed(speed)
                componentHost.getListener(PodcastTitleBarView::class.java)?.setSpeed(speed)
            }

            override fun releasePlayer() {
                // Do nothing
            }

            override fun resumePlayback() {
                componentHost.getListener(PodcastPlayerView::class.java)?.hideLoading()
            }
        }

    /**
     * Drops the update when the comment flag is on; with no base-info control registered the check
     * is false and the update goes through.
     */
    override fun onTimeLineChanged(timeLines: List<HighlightTimeLineItem>) {
        val baseInfo = moduleProvider.getControl(MmMeetingBaseInfoControl::class.java)
        if (baseInfo?.isCCMCommentFgOpen == true) {
            return
        }
        // The UI call is posted through MainThreadExecutor rather than made inside the listener
        // callback.
        MainThreadExecutor.post {
            componentHost.getListener(VideoToolbarUi::class.java)?.setTimelineItems(timeLines)
        }
    }

    /**
     * Subscribes after the base registration; dispose removes the listener, so timeline callbacks
     * stop once the presenter is disposed.
     */
    override fun registerLifecycle() {
        super.registerLifecycle()
        playerSource.addListener(this)
    }

    override fun dispose() {
        super.dispose()
        playerSource.removeListener(this)
    }
}
