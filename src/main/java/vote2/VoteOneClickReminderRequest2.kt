/*
 * Request capturing meeting and user IDs from Params2 at construction, with KEY as task source and
 * VoteOneClickReminderResult as result type.
 */
package vote2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.vote.VoteOneClickReminderResult
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class VoteOneClickReminderRequest2(params: Params2) : VCBizRequest<VoteOneClickReminderResult>() {
	
	companion object {
		
		/**
		 * Created once when the companion is initialized and reused by every instance.
		 */
		val KEY : Symbol = PlatformTokenFactory.create("VC.VoteOneClickReminder")
	}
	
	override fun getTaskSource(): Symbol = KEY
	
	val meetingId2: String
	val userId: String
	
	interface Params2 {
		fun getMeetingId(): String
		fun getUserId(): String
	}
	
	init {
		meetingId2 = params.getMeetingId()
		userId = params.getUserId()
	}
}
