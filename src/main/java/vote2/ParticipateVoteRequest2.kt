/*
 * Constructor copies the meeting ID, user ID and selected user IDs out of Params2. getTaskSource
 * returns KEY, and the result type is Boolean.
 */
package vote2

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest
import java.util.ArrayList

class ParticipateVoteRequest2(params: Params2) : VCBizRequest<Boolean>() {
	
	interface Params2 {
		fun getMeetingId(): String
		fun getUserId(): String
		fun getSelectedUserIds(): ArrayList<String>
	}
	
	companion object {
		
		val KEY : Symbol = PlatformTokenFactory.create("VC.ParticipateVote")
	}
	
	override fun getTaskSource(): Symbol = KEY
	
	val meetingId2: String
	val userId: String
	val selectedUserIds: ArrayList<String>
	
	init {
		meetingId2 = params.getMeetingId()
		userId = params.getUserId()
		// Stores the caller's list reference, not a copy, so later edits to that list show here.
		selectedUserIds = params.getSelectedUserIds()
	}
}
