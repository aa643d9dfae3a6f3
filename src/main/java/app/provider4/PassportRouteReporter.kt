/*
 * Callers chain put calls on a builder, then report sends its event name and params to the
 * tracker.
 */
package app.provider4

import org.json.JSONObject
import tracker.PassportTracker

/** Reports what the user does on the sign-in screens. */
object PassportRouteReporter {
    /** One event and its params. */
    class RouteReportBuilder(val event: String) {
        val params = JSONObject()

        /**
         * A null value is stored as JSONObject.NULL, so the key stays in the params.
         */
        fun put(key: String, value: Any?): RouteReportBuilder = apply { params.put(key, value ?: JSONObject.NULL) }
    }

    @JvmStatic
    fun report(builder: RouteReportBuilder) {
        PassportTracker.track(builder.event, builder.params)
    }
}
