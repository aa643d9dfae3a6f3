/*
 * Defines a business request answered with a VCFetchAllSketchDataResponse. It carries only the
 * token copied from its params at construction, and all instances report one shared companion
 * symbol as task source.
 */
package seldatro

import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest
import app.videochat.entity.VCFetchAllSketchDataResponse
import app.accessibility3.PlatformTokenFactory

internal class FetchSketchDataRequest(params: FetchSketchDataParams) : VCBizRequest<VCFetchAllSketchDataResponse>() {
    override fun getTaskSource(): Symbol = Companion.logger

    internal interface FetchSketchDataParams {
        val token: String

    }
    companion object {
        val logger: Symbol = PlatformTokenFactory.create("VC.FetchAllSketchData")
    }
    val token: String = params.token
}
