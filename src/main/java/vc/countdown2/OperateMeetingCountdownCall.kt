/*
 * Describes a meeting countdown request whose result type is OperateMeetingCountdownEntity. Each
 * field is read once from CountdownParams at construction, so later changes in what the params
 * return are not seen.
 */
package vc.countdown2

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest
import com.ss.vc.network.biz.request.countdown.CountdownAction

class OperateMeetingCountdownCall(params: CountdownParams) : VCBizRequest<OperateMeetingCountdownEntity>() {
    val meetingId: String = params.getMeetingId()
    val action: CountdownAction = params.getAction()
    val enabled: Boolean? = params.getEnabled()
    val duration: Long = params.getDuration()
    val timestamp: Long? = params.getTimestamp()

    companion object {
        // One symbol shared by every instance, and returned by getTaskSource.
        val logger: Symbol = PlatformTokenFactory.create("VC.OperateMeetingCountdownCall")
    }

    override fun getTaskSource(): Symbol {
        return logger
    }

    interface CountdownParams {
        fun getMeetingId(): String
        fun getAction(): CountdownAction
        fun getEnabled(): Boolean?
        fun getDuration(): Long
        fun getTimestamp(): Long?
    }
}
