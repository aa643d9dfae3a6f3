package speakermode

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import event.payload2.SessionState
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.RoomNamePlateInfo2
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.viewmode.base.ContentDependency
import com.ss.android.vc.meeting.module.viewmode.base.ViewModeView
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import com.ss.vc.core.inmeeting.module.sketch.SketchStateListener2

/**
 * Description: 会中视图模式视图
 */
interface InMeetingViewModeView : ViewModeView, SketchStateListener2 {
    /**
     * 视图 交互回调 Dependency 数据依赖 获取
     */
    interface InMeetingViewModeCallback : ContentDependency {
        /**
         * Null when no meeting id is available.
         */
        val meetingId24: String?
            get() = getSession()?.meetingId
        val isMeetingLocked: Boolean
        /**
         * Whether the meeting UI is currently full screen.
         */
        fun isFullScreen(): Boolean
        /**
         * Null when no host is known.
         */
        val hostParticipant: Participant?
        val selfParticipant: Participant?
            get() = getLocalParticipant()
        // Camera, local share, microphone and recording: "no" unless the presenter answers them.
        val isCameraOn: Boolean
            get() = false
        val isLocalSharing: Boolean
            get() = isSharingScreen()
        fun isSketchOn(): Boolean?
        val isMicOn: Boolean
            get() = false
        /**
         * Whether the meeting is being recorded.
         */
        val isRecording4: Boolean
            get() = false
        val currentUser: DravinixUser?

        /**
         * @return 当前的视图模式
         */
        fun getViewMode(): ViewModeControl.ViewMode?

        val isAudioOnly: Boolean

        /**
         * Returns null when the participant is null or has no nameplate info.
         */
        fun getParticipantUser(participant: Participant?): RoomNamePlateInfo2?
        fun addViewModeListener(callback: () -> Unit)
        /**
         * Callers that add a sketch listener should remove the same function instance, since
         * removal is by reference.
         */
        fun addSketchListener(callback: () -> Unit)
        fun removeSketchListener(callback: () -> Unit)
        /**
         * isByUser separates user-driven mode changes from automatic ones.
         */
        fun setViewMode(viewMode: ViewModeControl.ViewMode?, isByUser: Boolean)

        /**
         * @return 是否支持视图模式切换
         */
        val isViewModeSupported: Boolean

        /**
         * Null when the sketch state is unknown, like isSketchOn.
         */
        val isSketchOn2: Boolean?
            get() = isSketchOn()

        /**
         * @return 是否在共享屏幕
         */
        fun isSharing(): Boolean

        /**
         * 视图模式发生变化
         */

        fun onViewModeChanged()
        /**
         * False is the expected answer for a null participant.
         */
        fun isParticipantSpeaking(participant: Participant?): Boolean
        /**
         * May return null when no content view can be created.
         */
        fun createContentView(context: Context): View?
        fun getNetworkStrategy(name: String?): WeakNetworkStrategy.WeakNetworkState?

        fun setMyAiListener(listener: MyAIModel2.StringCallback)

        /**
         * The listener hears the meeting's data change.
         */
        fun setMeetingData(listener: MeetingDataListener2)

        /**
         * Null when no one is speaking.
         */
        fun getActiveSpeaker(): Participant?

        fun isInSketch(): Boolean

        /**
         * Whether sketching is allowed, separate from whether sketching is currently in progress.
         */
        fun isSketchEnabled(): Boolean

        /**
         * Null when the sketch state is not available.
         */
        fun getSketchState(): Int?
    
        // What the speaker layout (SpeakerModeViewControl) asks besides: each answers "no", "none"
        // or does nothing unless the presenter overrides it.

        /** The speaker view joins its presenter once the presenter is made. */
        fun attachView(view: InMeetingViewModeView) {}
        /** The presenter is told the layout is about to be updated for a new share state. */
        fun prepareUpdate() {}
        fun onViewModeUpdate(viewMode: ViewModeControl.ViewMode, isFocus: Boolean) {}
        fun switchViewMode(viewMode: ViewModeControl.ViewMode, isByUser: Boolean) {}
        /** The share content moved out of (true) or into (false) the float window; [isByUser] when a tap moved it. */
        fun onShowAsChanged(isInFloat: Boolean, isByUser: Boolean) {}
        /** 1 when share content in the float window swaps into the main one whenever the float participant hides. */
        fun getAsDisplayMode(): Int? = null
        fun getFocusEnabled(): Boolean? = null
        fun getFocusUser(): DravinixUser? = null
        fun getLocalParticipant(): Participant? = getSession()?.participantModule?.participantStore?.localParticipant
        fun getSpeakerParticipant(): Participant? = getActiveSpeaker()
        fun getPinnedParticipant(): Participant? = null
        fun getPreferVideoInMain(): Boolean? = null
        fun getShareContentEnabled(): Boolean? = null
        fun getUserComponentContext(): app.fragment.presenter.MeetingComponents? = null
        fun <T> getModuleEvent(eventClass: Class<T>): T? = null
        fun isHideSelfEnabled(): Boolean? = null
        fun isHideNonVideoEnabled(): Boolean? = null
        fun isShowCompanyInfo(): Boolean = false
        fun isAiSummaryShowing(): Boolean? = null
        fun setAiSummaryVisible(visible: Boolean) {}
        fun showAiSummaryInMain(isShareStopped: Boolean, isHostOrReceiveAS: Boolean) {}
        fun isReceiveScreen(): Boolean = false
        fun isReceivingShare(): Boolean = false
        fun isSharingScreen(): Boolean = false
        fun isProjectingScreen(): Boolean = false
        fun isWhiteBoardSharing(): Boolean = false
        fun isInFollow(): Boolean = false
        fun isSketchSupported(): Boolean = false
        fun showShareScreen() {}
        fun shouldRestoreShareScreen(): Boolean = false
        fun restoreShareScreen() {}
        fun showWhiteBoard() {}
        fun setScreenShareInMain(inMain: Boolean) {}
        fun setWhiteBoardInMain(inMain: Boolean) {}
        /** Magic share (CalveTor): whether the followed document is shared, and its view's place. */
        fun isCalveTorScreen(): Boolean = false
        fun prepareCalveTor() {}
        fun closeCalveTor() {}
        fun setCalveTorActive(active: Boolean) {}
        fun setCalveTorInMain(inMain: Boolean) {}
        /** The view showing share content of [type] (share screen, whiteboard, magic share, AI summary); null when none. */
        fun getContentView(type: ContentViewType): View? = null
        /** The content view of [type] is let go; [keepState] keeps what it shows for its return. */
        fun releaseContentView(type: ContentViewType, keepState: Boolean = false) {}
        /** The content style (offset, padding) share content of [type] asks for; null for the mode's own. */
        fun getShareContentStyle(type: ContentViewType): SessionState? = null
        fun applyContentInsets(type: ContentViewType, insets: Rect) {}
        fun applyImmersed(type: ContentViewType, composer: ImmersedComposer) {}
        fun clearImmersed(type: ContentViewType) {}
        fun onContentOrientationChanged(type: ContentViewType, isLandscape: Boolean, relayoutFloatWindow: Boolean) {}
}
}
