/*
 * Binds a VCBizTask over nullable VCManageResult payloads to one Symbol created once in the
 * companion object.
 */
package vc.push3

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

/**
 * VC 管理结果 push
 */
class VCManageResultPush(scheduler: TaskScheduler) : VCBizTask<VCManageResult?>(scheduler){

    override fun getTaskSource(): Symbol = log

    companion object {
        private val log = PlatformTokenFactory.createSymbol("VC.PushVCManageResult")

        /**
         * Returns the same Symbol that getTaskSource reports, so callers can use it without a task
         * instance.
         */
        fun getLogger(): Symbol {
            return log
        }
    }
}
