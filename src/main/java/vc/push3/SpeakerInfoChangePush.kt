/*
 * Binds a VCBizTask over nullable NotifySpeakerInfoChange payloads to one Symbol, which the
 * companion object creates once from a fixed name string.
 */
package vc.push3

import app.accessibility3.PlatformTokenFactory
import com.ss.android.lark.pb.videochat.NotifySpeakerInfoChange
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

/**
 * 活跃的主讲人信息变更push
 */
class SpeakerInfoChangePush(scheduler: TaskScheduler) : VCBizTask<NotifySpeakerInfoChange?>(scheduler) {

    /**
     * Each instance reports the shared companion Symbol rather than creating its own.
     */
    override fun getTaskSource(): Symbol = log

    companion object {
        private val log = PlatformTokenFactory.createSymbol("MmNotifySpeakerInfoChangePush")

        fun getLogger(): Symbol {
            return log
        }
    }
}
