/*
 * Defines a business request whose response is an ApplyAccessibilityResponse. On construction it
 * copies meetingId and token from the params object into its own fields, and every instance
 * reports the shared companion logger symbol as task source.
 */
package seldatro

import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest
import vcentity.ApplyAccessibilityResponse
import app.accessibility3.PlatformTokenFactory

internal class ApplyAccessibilityRequest constructor(params: ApplyAccessibilityParams) : VCBizRequest<ApplyAccessibilityResponse>() {
    override fun getTaskSource(): Symbol = Companion.logger

    internal interface ApplyAccessibilityParams {
        val token: String

        val meetingId: String

    }
    companion object {

        val logger: Symbol = PlatformTokenFactory.create("VC.ApplyDravinixAccessibility")
    }
    val meetingId: String = params.meetingId

    val token = params.token
}
