/*
 * Binds a VCBizTask over nullable ParticipantChange payloads to one companion Symbol, and uses a
 * different name string from the attendee-change task.
 */
package vc.push3

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.ParticipantChange
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

/**
 * 与会人视图变化 push
 */
class MeetingAttendeeViewChangePush(scheduler: TaskScheduler): VCBizTask<ParticipantChange?>(scheduler) {

    /**
     * Declared as Symbol?, unlike getLogger, though both return the same companion value.
     */
    override fun getTaskSource(): Symbol? = log

    companion object {
        private val log = PlatformTokenFactory.createSymbol("VC.PushMeetingWebinarAttendeeViewChange")

        fun getLogger(): Symbol {
            return log
        }
    }

}
