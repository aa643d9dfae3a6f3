/*
 * Request with a GetUnLockAISummary response, holding an unlock info type and meeting ID that both
 * start null.
 */
package vc.meeting.request

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.GetUnLockAISummary
import com.ss.android.vc.entity.UnLockInfoType
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class GetUnLockAISummaryRequest2: VCBizRequest<GetUnLockAISummary>() {
    private var unlockInfoType: UnLockInfoType? = null

    private var meetingId: String? = null

    fun getUnlockInfoType(): UnLockInfoType? {
        return unlockInfoType
    }

    fun getMeetingId(): String? {
        return meetingId
    }
    companion object {
        /**
         * Created once with the companion, so every instance reports this same Symbol as its task
         * source.
         */
        val platformType: Symbol =   PlatformTokenFactory.create("GetUnLockAIInfo")
    }

    override fun getTaskSource(): Symbol = platformType

}
