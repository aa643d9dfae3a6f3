/*
 * Request holding only a meeting ID read from Params2. getTaskSource returns KEY, and the result
 * type Any declares no specific shape.
 */
package vote2

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class TrigPullFullMeetingInfoRequest(params: Params2)
	: VCBizRequest<Any>() {
	
	companion object {
		
		val KEY: Symbol = PlatformTokenFactory.create("VC.TrigPullFullMeetingInfo")
	}
	
	override fun getTaskSource(): Symbol = KEY
	
	interface Params2 {
		
		fun getMeetingId(): String
	}
	
	val meetingId2: String
	
	init {
		meetingId2 = params.getMeetingId()
	}
}
