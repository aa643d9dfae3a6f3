/*
 * Binds a VCBizTask over nullable ParticipantChange payloads to one Symbol, which the companion
 * object creates once and every instance shares.
 */
package vc.push3

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.ParticipantChange
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

/**
 * 参会人变化 push
 */
class MeetingAttendeeChangePush(scheduler: TaskScheduler) : VCBizTask<ParticipantChange?>(scheduler) {

    override fun getTaskSource(): Symbol = log

    companion object {
        private val log = PlatformTokenFactory.createSymbol("VC.PushMeetingWebinarAttendeeChange")

        /**
         * Gives code outside a task instance the same Symbol that getTaskSource returns.
         */
        fun getLogger(): Symbol {
            return log
        }
    }
}
