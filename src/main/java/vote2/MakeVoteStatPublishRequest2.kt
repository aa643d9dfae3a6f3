/*
 * Request carrying a meeting ID, a user ID and a publish flag copied from Params2 at construction.
 * Its result type is MakeVoteStatPublishResult and its task source is the companion KEY.
 */
package vote2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.vote.MakeVoteStatPublishResult
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class MakeVoteStatPublishRequest2(params: Params2) : VCBizRequest<MakeVoteStatPublishResult>() {
	
	interface Params2 {
		fun getMeetingId(): String
		fun getUserId(): String
		fun isPublish(): Boolean
	}
	
	companion object {
		
		val KEY : Symbol = PlatformTokenFactory.create("VC.MakeVoteStatPublish")
	}
	
	override fun getTaskSource(): Symbol = KEY
	
	val meetingId2: String
	val userId: String
	val publish: Boolean
	
	init {
		meetingId2 = params.getMeetingId()
		userId = params.getUserId()
		// The flag is fixed at construction, so sending the opposite value needs a new request.
		publish = params.isPublish()
	}
}
