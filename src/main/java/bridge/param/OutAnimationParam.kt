package bridge.param

import bullet.schema.SchemaRequest
import com.bytedance.ies.bullet.service.sdk.param.OutAnimation

/** The exit animation schema param, by name ("auto", "right"); an unknown name gives the default. */
class OutAnimationParam(private val value: OutAnimation?) {
    constructor(request: SchemaRequest, key: String, default: OutAnimation?) : this(
        OutAnimation.values().firstOrNull { it.name.equals(request.getParamMap()[key], ignoreCase = true) } ?: default
    )

    fun getValue(): OutAnimation? = value
}
