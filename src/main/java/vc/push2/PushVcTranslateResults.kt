/*
 * A VCBizTask for TranslateResults payloads, constructible only inside this module, that reports
 * one fixed channel symbol as the source of every instance.
 */
package vc.push2

import app.accessibility3.PlatformTokenFactory
import translate.TranslateResults
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

/**
 * Handles translate results push messages.
 *
 */
class PushVcTranslateResults internal constructor(scheduler: TaskScheduler) :
    VCBizTask<TranslateResults>(scheduler) {
    companion object {
        private val pushChannel = PlatformTokenFactory.create("VC.PushVCTranslateResults")
        fun getPushChannel() = pushChannel
    }

    /**
     * Always the companion's symbol, so all instances share one source.
     */
    override fun getTaskSource(): Symbol {
        return pushChannel
    }
}
