package overlay

import org.json.JSONObject

/** An event for a native view laid over a web page: the view's id and the event's parameters. */
data class OverlayViewParams(
    val viewId: String?,
    val params: JSONObject,
)
