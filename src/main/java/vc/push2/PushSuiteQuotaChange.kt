/*
 * A VCBizTask for SuiteQuotaChangeInfo payloads whose instances all report one channel symbol,
 * made once in the companion, as their task source.
 */
package vc.push2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.SuiteQuotaChangeInfo
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

class PushSuiteQuotaChange internal constructor(scheduler: TaskScheduler) :
    VCBizTask<SuiteQuotaChangeInfo>(scheduler) {
    companion object {
        private val pushChannel = PlatformTokenFactory.create("PushSuiteQuotaChange")
        /**
         * Lets callers get the channel symbol without creating a task.
         */
        fun getPushChannel() = pushChannel
    }

    override fun getTaskSource(): Symbol {
        return pushChannel
    }
}
