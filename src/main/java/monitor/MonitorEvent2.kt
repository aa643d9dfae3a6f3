/*
 * Holds a monitor event and turns it into a JSON object with snake_case keys. The nested builder
 * starts from a required event name, and each setter replaces one field and returns the builder
 * for chaining. Calling build copies the current values into a new event.
 */
package monitor

import org.json.JSONObject

/** A hybrid container monitor event: its name, business tag, sample level, url, category and metrics. */
class MonitorEvent2 private constructor(
    val eventName: String,
    val bizTag: String?,
    val sampleLevel: Int,
    val url: String?,
    val category: JSONObject,
    val metric: JSONObject
) {
    /**
     * In org.json, putting a null value removes the key, so biz_tag and url are left out when
     * unset.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("event_name", eventName)
        .put("biz_tag", bizTag)
        .put("sample_level", sampleLevel)
        .put("url", url)
        .put("category", category)
        .put("metric", metric)

    /**
     * Any field that is never set keeps its default: a null tag and url, level 0, and empty
     * category and metric.
     */
    class MonitorEventBuilder(private val eventName: String) {
        private var bizTag: String? = null
        private var sampleLevel = 0
        private var url: String? = null
        private var category = JSONObject()
        private var metric = JSONObject()

        fun setBizTag(bizTag: String) = apply { this.bizTag = bizTag }
        fun setSampleLevel(level: Int) = apply { sampleLevel = level }
        fun setUrl(url: String) = apply { this.url = url }
        fun setCategory(category: JSONObject) = apply { this.category = category }
        fun setMetric(metric: JSONObject) = apply { this.metric = metric }
        fun build() = MonitorEvent2(eventName, bizTag, sampleLevel, url, category, metric)
    }
}
