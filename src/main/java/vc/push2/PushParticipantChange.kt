/*
 * A VCBizTask for ParticipantChange payloads whose task source is one symbol made from the channel
 * name below.
 */
package vc.push2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.ParticipantChange
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

class PushParticipantChange internal constructor(scheduler: TaskScheduler) :
    VCBizTask<ParticipantChange>(scheduler) {
    companion object {
        private val pushChannel = PlatformTokenFactory.create("VC.PushMeetingParticipantChange")
        fun getPushChannel() = pushChannel
    }

    /**
     * Returns the companion symbol, not a per-instance value, so every task reports the same
     * source.
     */
    override fun getTaskSource(): Symbol {
        return pushChannel
    }
}
