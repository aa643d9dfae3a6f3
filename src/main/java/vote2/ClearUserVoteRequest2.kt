/*
 * Request whose getTaskSource returns the shared KEY and whose fields copy the meeting and user
 * IDs out of Params2 once, at construction.
 */
package vote2

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class ClearUserVoteRequest2(params: Params2) : VCBizRequest<Boolean>() {
	
	interface Params2 {
		fun getMeetingId(): String
		fun getUserId(): String
	}
	
	companion object {
		
		/**
		 * Built once per class load and shared by every instance.
		 */
		val KEY : Symbol = PlatformTokenFactory.create("VC.ClearUserVote")
	}
	
	override fun getTaskSource(): Symbol = KEY
	
	val meetingId2: String
	val userId : String
	
	init {
		meetingId2 = params.getMeetingId()
		userId = params.getUserId()
	}
}
