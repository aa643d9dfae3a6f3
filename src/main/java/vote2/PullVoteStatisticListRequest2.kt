/*
 * Request holding meeting and user IDs from Params2, with KEY as task source and
 * PullVoteStatisticListResult as result type.
 */
package vote2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.vote.PullVoteStatisticListResult
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class PullVoteStatisticListRequest2(params: Params2)
	: VCBizRequest<PullVoteStatisticListResult>() {
	
	companion object {
		
		val KEY: Symbol = PlatformTokenFactory.create("VC.PullVoteStatisticList")
	}
	
	override fun getTaskSource(): Symbol = KEY
	
	interface Params2 {
		
		fun getMeetingId(): String
		
		fun getUserId(): String?
	}
	
	val userId: String
	val meetingId2: String
	
	init {
		meetingId2 = params.getMeetingId()
		// getUserId may return null, and null is stored as the empty string so userId stays
		// non-null.
		userId = params.getUserId() ?: ""
	}
}
