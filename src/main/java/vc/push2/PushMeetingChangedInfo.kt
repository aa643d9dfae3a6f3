/*
 * A VCBizTask for InMeetingChangedInfo payloads, tagged with one fixed channel symbol as its task
 * source.
 */
package vc.push2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.InMeetingChangedInfo
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

class PushMeetingChangedInfo internal constructor(scheduler: TaskScheduler) :
    VCBizTask<InMeetingChangedInfo>(scheduler) {
    companion object {
        /**
         * Built once per class, so all instances and getPushChannel callers see the same symbol.
         */
        private val pushChannel = PlatformTokenFactory.create("VC.PushMeetingChangedInfo")
        fun getPushChannel() = pushChannel
    }

    override fun getTaskSource(): Symbol {
        return pushChannel
    }


}
