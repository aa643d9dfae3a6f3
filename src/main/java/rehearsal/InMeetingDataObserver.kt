package rehearsal

import com.ss.android.vc.mvpBase.MvpMarker
import com.ss.android.vc.mvpBase.PresenterCreateCallback
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener
import inmeeting.change.InMeetingChangeDataProcessor

interface InMeetingDataObserver : PresenterCreateCallback,
    MeetingDataListener,
    InMeetingChangeDataProcessor.InMeetingChangeListener {

    /**
     * Presenter-side controls for the rehearsal bar, covering its visibility, layout offsets and
     * the start and end of rehearsal.
     */
    interface ControlListener : MvpMarker {

        fun hideRehearsalBar()

        fun showRehearsalBar()

        /** The space the shown bar takes at the bottom of the meeting view (0 while none is shown). */
        fun getAttendeeCount(): Int

        /** The space the shown bar takes at the top of the meeting view (0 while none is shown). */
        fun getLayoutMode(): Int

        /** Restarts the meeting's clock: the rehearsal ended and the webinar itself began. */
        fun updateStartTimer()

        /** Brings the chat back to the webinar's state after the rehearsal. */
        fun refreshChatInfo()

        /** Tells the status bar that the bar was shown or hidden. */
        fun refreshRehearsalBar()

        /**
         * Lets callers check the bar state before showing or hiding it again.
         */
        fun isRehearsalBarShowing(): Boolean

    }

    /**
     * 顶部边界位置
     */
    val topOffset: Int

    /**
     * 底部边界位置
     */
    val bottomOffset: Int


}
