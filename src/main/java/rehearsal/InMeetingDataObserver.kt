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

        fun getBottomOffset(): Int

        fun getTopOffset(): Int

        fun updateRehearsalBar()

        /**
         * Lets callers check the bar state before showing or hiding it again.
         */
        fun isRehearsalBarShowing(): Boolean

        fun onRehearsalEnd()

        fun onRehearsalStart()

    }

    /**
     * 顶部边界位置
     */
    fun getTopOffset(): Int

    /**
     * 底部边界位置
     */
    fun getBottomOffset(): Int


}
