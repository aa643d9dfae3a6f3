/*
 * A VCBizTask typed to SuggestedParticipantsInfo payloads, created only within this module through
 * its internal constructor, whose instances all report one channel symbol.
 */
package vc.push2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.SuggestedParticipantsInfo
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

/**
 * Handles [PushSuggestedParticipants] server message.
 *
 */
class PushSuggestedParticipants internal constructor(scheduler: TaskScheduler) :
    VCBizTask<SuggestedParticipantsInfo>(scheduler) {
    companion object {
        /**
         * Held in the companion, so the symbol is made once and reused.
         */
        private val pushChannel = PlatformTokenFactory.create("VC.PushSuggestedParticipantsInfo")
        fun getPushChannel() = pushChannel
    }

    override fun getTaskSource(): Symbol {
        return pushChannel
    }
}
