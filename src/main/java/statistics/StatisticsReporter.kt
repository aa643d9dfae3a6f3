/*
 * Sends events to Statistics.sendEvent after turning the parameter map into a JSONObject. Nested
 * maps are converted recursively. Lists become JSONArrays whose map items are converted; other
 * items, nested lists among them, are put as they are.
 */
package statistics

import com.ss.android.lark.statistics.Statistics
import eventsink.EventSink
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject

/**
 * 数据打点上报实现类
 */
@Singleton
class StatisticsReporter @Inject constructor(): EventSink {

    /**
     * A null map gives an empty JSONObject. Null values become JSONObject.NULL, so their keys are
     * kept. The cast assumes nested maps use string keys.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>?.toJsonObject(): JSONObject = JSONObject().apply {
        this@toJsonObject?.forEach { (k, v) ->
            if (v == null) {
                put(k, JSONObject.NULL)
                return@forEach
            }
            when (v) {
                is Map<*, *> -> {
                    put(k, (v as Map<String, Any?>).toJsonObject())
                }

                is List<*> -> put(k, JSONArray().apply {
                    // Example: listOf(mapOf("a" to 1), null, 2) becomes [{"a":1},null,2].
                    v.forEach { item ->
                        if (item == null) {
                            put(JSONObject.NULL)
                            return@forEach
                        }
                        when (item) {
                            is Map<*, *> -> put((item as Map<String, Any?>).toJsonObject())
                            else -> put(item)
                        }
                    }
                })

                else -> put(k, v)
            }
        }
    }

    override fun sendEvent(event: String, paramsMap: Map<String, Any?>?) {
        Statistics.sendEvent(event, paramsMap.toJsonObject())
    }
}
