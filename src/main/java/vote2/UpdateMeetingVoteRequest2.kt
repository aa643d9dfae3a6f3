/*
 * Vote-update request whose constructor reads the meeting ID, vote info and user ID from Params2
 * into read-only fields. Its getTaskSource returns the companion's KEY, shared by every instance.
 */
package vote2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.UpdateMeetingVoteResult
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class UpdateMeetingVoteRequest2(params: Params2) : VCBizRequest<UpdateMeetingVoteResult>() {
	
	companion object {
		
		val KEY : Symbol = PlatformTokenFactory.create("VC.UpdateMeetingVote")
	}
	
	override fun getTaskSource(): Symbol = KEY
	
	val meetingId2: String
	val voteInfo: MeetingVoteInfo
	val userId: String
	
	interface Params2 {
		fun getUserId(): String
		fun getMeetingId(): String
		fun getVoteInfo(): MeetingVoteInfo
	}
	
	init {
		meetingId2 = params.getMeetingId()
		// Stores the caller's MeetingVoteInfo reference, not a copy.
		voteInfo = params.getVoteInfo()
		userId = params.getUserId()
	}
}
