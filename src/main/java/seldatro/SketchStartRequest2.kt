/*
 * Defines a business request whose result type is SketchStartEntity. It copies sketchId, meetingId
 * and token from its params when constructed, and every instance shares one companion symbol as
 * task source.
 */
package seldatro

import com.ss.android.vc.entity.response.SketchStartEntity
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest
import app.accessibility3.PlatformTokenFactory

/**
 * The response type is nullable, so a completed request may yield no entity.
 */
internal class SketchStartRequest2 constructor(params: SketchStartParams) :
    VCBizRequest<SketchStartEntity?>() {
    override fun getTaskSource(): Symbol = Companion.logger

    internal interface SketchStartParams {
        val token: String

        val meetingId: String

        val sketchId: String

    }
    companion object {
        val logger: Symbol = PlatformTokenFactory.create("VC.SketchStart")
    }
    val sketchId: String = params.sketchId

    val meetingId: String = params.meetingId

    val token: String = params.token
}
