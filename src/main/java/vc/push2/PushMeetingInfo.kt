/*
 * A VCBizTask for InMeetingUpdateMessage payloads, tagged with a fixed channel symbol that every
 * instance reports as its task source.
 */
package vc.push2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.InMeetingUpdateMessage
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

class PushMeetingInfo internal constructor(scheduler: TaskScheduler) :
    VCBizTask<InMeetingUpdateMessage>(scheduler) {
    companion object {
        private val pushChannel = PlatformTokenFactory.create("VC.PushMeetingInfo")
        /**
         * Exposes the shared symbol so code without an instance can match this channel.
         */
        fun getPushChannel() = pushChannel
    }


    override fun getTaskSource(): Symbol {
        return pushChannel
    }
}
