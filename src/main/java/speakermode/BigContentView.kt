package speakermode

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetStrategyObserver
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.mvpBase.MvpMarker
import com.ss.android.vc.mvpBase.PresenterCreateCallback

/**
 * Description: 大画面视图的View的抽象
 */
interface BigContentView : PresenterCreateCallback {

    /**
     * Null when the shared state is not yet known.
     */
    fun isContentShared(): Boolean?
    fun getContentViewType(): ContentViewType?

    fun setContentMuted(mute: Boolean)

    /**
     * 显示大画面
     */
    fun onContentShown()

    /**
     * 隐藏大画面
     */
    fun onContentHidden()

    /**
     * Description: 大画面视图对应Presenter的抽象
     */
    interface BigContentViewCallback : MvpMarker {
        // Name of the content shown in the big view; null without a meeting.
        val contentName: String?
        fun setContentMuted(mute: Boolean)
        // Null means no weak-network state applies.
        fun setNetworkStrategy(strategy: WeakNetworkStrategy.WeakNetworkState?)

        /**
         * 共享内容退出
         *
         */
        fun onContentStopped()

        // The participant may be null; implementations must handle a missing participant.
        fun onParticipantContent(content: String, participant: Participant?)
        fun isContentPlaying(): Boolean?

        fun isLocalContent(): Boolean

        /**
         * 大画面标题变化的回调
         *
         * @param usersNames 新的大画面标题
         */
        fun onContentTitleChanged(usersNames: String?)

        /**
         * 播放的共享屏幕mute
         */
        fun setLocalContentMute(mute: Boolean)

        /**
         * 本端共享内容断开
         */
        fun onContentClosed()

        /**
         * 本端共享内容启动
         */
        fun onLocalStreamAdded(localStream: VcByteStream?)

        /**
         * 远端内容启动
         */
        fun onRemoteStreamAdded(remoteStream: VcByteStream?)

        /**
         * 渲染第一帧的回调
         *
         */
        fun onFirstRemoteVideoFrame(contentId: String?, width: Int, height: Int)
        // Same view type the view reports, kept so the presenter can decide without the view.
        fun getContentViewType(): ContentViewType?
        // Looks up the weak-network state for one content name; null when none is known.
        fun getNetworkStrategy(content: String?): WeakNetworkStrategy.WeakNetworkState?
        fun onContentShown()
        fun onContentHidden()
        fun onContentRefresh()
        // The observer may be null.
        fun onNetworkChanged(observer: WeakNetStrategyObserver?)
        fun onConnectStateChanged(observer: WeakNetStrategyObserver?)
        fun isContentShared(): Boolean?
        fun onContentPaused()
        fun onContentResumed()

        /**
         * The big content's control (its presenter) joins this view once created, and leaves it when destroyed;
         * a callback that holds its control from the start (a MeetingPresenter) has nothing more to do.
         */
        fun attachControl(control: BigContentView) {}
        fun detachControl(control: BigContentView) {}
    }
}
