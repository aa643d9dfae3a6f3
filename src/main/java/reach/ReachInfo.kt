/*
 * Gathers a request, a display target, a policy, content and a context into one object. Its
 * read-only properties forward the request's fields, so callers need not reach into request. Only
 * request and policy have no default, so callers must always supply them.
 */
package reach

import com.valreria.reach.api.ReachRequestSource
import com.valreria.reach.api.ReachType
import params.ParamsBase

class ReachInfo(
    val request: ReachMeta,
    val display: ReachTarget = GlobalReachTarget(),
    val policy: ReachPolicy,
    val config: ReachContent = ReachContent(),
    val contextHolder: ReachContext = ReachContext()
) : ParamsBase() {

    /**
     * Each getter below reads from request on every access, so none of these values is stored in
     * this object.
     */
    val pushId: String?
        get() = request.pushId

    val resolvedPushId: String?
        get() = request.resolvedPushId

    val requestSource: ReachRequestSource?
        get() = request.requestSource

    val type: ReachType?
        get() = request.type

    val scene: String
        get() = request.pushScene

    val notificationGroup: List<Int>?
        get() = request.notificationGroup

    val contextMap: Map<String, String>
        get() = contextHolder.context

    override fun getObjects(): Array<Any?> = arrayOf(request, display, policy, config, contextHolder)
}
