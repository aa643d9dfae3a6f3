/*
 * Request that takes meeting, vote and user IDs from Params2 once at construction. It returns KEY
 * as its task source and declares an ArrayList<String> result.
 */
package vote2

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest
import java.util.ArrayList

class PullVoteChooseUserListRequest2(params: Params2) : VCBizRequest<ArrayList<String>>() {
	
	companion object {
		
		val KEY : Symbol = PlatformTokenFactory.create("VC.PullVoteChooseUserList")
	}
	
	override fun getTaskSource(): Symbol = KEY
	
	interface Params2 {
		fun getMeetingId(): String
		fun getVoteId(): String
		fun getUserId(): String
	}
	
	val meetingId2: String
	val userId: String
	val voteId: String
	
	init {
		// Each Params2 getter is called exactly once, here.
		meetingId2 = params.getMeetingId()
		userId = params.getUserId()
		voteId = params.getVoteId()
	}
}
