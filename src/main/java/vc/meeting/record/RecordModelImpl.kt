/*
 * Serves recording calls by forwarding them to the meeting's record view, which it looks up once
 * when constructed.
 */
package vc.meeting.record

import com.ss.android.vc.meeting.module.record.RecordView
import com.ss.vc.meeting.framework.statemachine.SmEvents
import com.ss.vc.meeting.framework.statemachine.SmState
import vc.meeting.base.MeetingComponentPresenter
import app.meeting.service2.ExtendedServiceRegistry

class RecordModelImpl(
    componentContext: ExtendedServiceRegistry,
    recordContext: RecordContext
) : MeetingComponentPresenter<RecordContext, Any>(componentContext, recordContext), RecordModel2 {

    /**
     * Obtained from the registry's meeting during construction, so both overrides act on that same
     * view.
     */
    private val recordDelegate: RecordView = componentContext.getMeeting().getRecordView()

    override fun startRecording() {
        recordDelegate.dismissRecordPanel()
    }

    /**
     * Status comes only from the view's visibility; no separate flag is stored.
     */
    override fun isRecording(): Boolean = recordDelegate.isRecordViewVisible

    override fun onStateChanged(preState: SmState, curState: SmState, event: SmEvents) {

    }
}
