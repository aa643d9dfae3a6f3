/*
 * Declares the in-meeting view-mode view, which also hears sketch state as a SketchStateListener2,
 * and the callback it uses to read meeting, participant and sketch state and to request changes.
 * The callback extends ContentDependency and exposes state as properties and query methods. It
 * takes listeners as plain lambdas for view-mode and sketch changes, and as a
 * MyAIModel2.StringCallback and a MeetingDataListener2. Views read state through it and send mode
 * changes back via setViewMode and onViewModeChanged.
 */
package speakermode

import android.content.Context
import android.view.View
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
        val meetingId24: String?
        val isMeetingLocked: Boolean
        fun isFullScreen(): Boolean
        val hostParticipant: Participant?
        val selfParticipant: Participant?
        val isCameraOn: Boolean
        val isLocalSharing: Boolean
        /**
         * Returns a nullable Boolean, unlike isInSketch and isSketchEnabled, so callers must
         * handle null.
         */
        fun isSketchOn(): Boolean?
        val isMicOn: Boolean
        val isRecording4: Boolean
        val currentUser: DravinixUser?

        /**
         * @return 当前的视图模式
         */
        fun getViewMode(): ViewModeControl.ViewMode?

        val isAudioOnly: Boolean

        /**
         * Takes a nullable participant and may return null, so callers must handle both.
         */
        fun getParticipantUser(participant: Participant?): RoomNamePlateInfo2?
        fun addViewModeListener(callback: () -> Unit)
        fun addSketchListener(callback: () -> Unit)
        /**
         * Kotlin lambdas compare by reference, so removal needs the same function instance passed
         * to addSketchListener.
         */
        fun removeSketchListener(callback: () -> Unit)
        fun setViewMode(viewMode: ViewModeControl.ViewMode?, isByUser: Boolean)

        /**
         * @return 是否支持视图模式切换
         */
        val isViewModeSupported: Boolean

        /**
         * Also a nullable Boolean, as is isSketchOn, so null needs its own handling.
         */
        val isSketchOn2: Boolean?

        /**
         * @return 是否在共享屏幕
         */
        fun isSharing(): Boolean

        /**
         * 视图模式发生变化
         */

        fun onViewModeChanged()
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

        fun getActiveSpeaker(): Participant?

        fun isInSketch(): Boolean

        fun isSketchEnabled(): Boolean

        /**
         * The sketch state is a nullable Int.
         */
        fun getSketchState(): Int?
    }
}
