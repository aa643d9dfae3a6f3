/*
 * Groups the per-stage policies for an upload, each defaulting to Auto or Enabled, plus
 * UploadOptions with its own defaults. getObjects returns all six in constructor order for
 * ParamsBase.
 */
package upload.model

import com.valreria.evdanix.upload.sdk.api.model.FallbackPolicy
import com.valreria.evdanix.upload.sdk.api.model.PreprocessPolicy
import com.valreria.evdanix.upload.sdk.api.model.RegisterPolicy
import com.valreria.evdanix.upload.sdk.api.model.RoutePolicy
import com.valreria.evdanix.upload.sdk.api.model.TracePolicy
import params.ParamsBase

class UploadPolicy(
    val preprocessPolicy: PreprocessPolicy = PreprocessPolicy.Auto,
    val routePolicy: RoutePolicy = RoutePolicy.Auto,
    val registerPolicy: RegisterPolicy = RegisterPolicy.Auto,
    val tracePolicy: TracePolicy = TracePolicy.Enabled,
    val fallbackPolicy: FallbackPolicy = FallbackPolicy.Enabled,
    val options: UploadOptions = UploadOptions()
) : ParamsBase() {
    /**
     * options is itself a ParamsBase, so it appears here as one element rather than as its three
     * values.
     */
    override fun getObjects(): Array<Any?> = arrayOf(
        preprocessPolicy, routePolicy, registerPolicy,
        tracePolicy, fallbackPolicy, options
    )
}
