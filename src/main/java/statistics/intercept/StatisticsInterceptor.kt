/*
 * Base for interceptors: eventClass keys the service's map, and intercept rewrites event
 * parameters.
 */
package statistics.intercept

import org.json.JSONObject
import kotlin.reflect.KClass

abstract class StatisticsInterceptor(val eventClass: KClass<ReportEventMarker>) {
    abstract fun intercept(eventName: String, params: JSONObject?): JSONObject
}
