/*
 * Declares a report's record (module, code, level, message) and a builder that gathers params in
 * insertion order. On flush the builder turns the params into JSON, appends the record as
 * slash-separated text, logs one info line and clears the params, so the same builder can be
 * reused.
 */
package app.office.api

import android.util.Log
import org.json.JSONObject

/**
 * The program's monitoring reports. A builder collects one report's params and, on flush, writes
 * the report with its record to the log under the tag "MonitorService", where this build keeps
 * them.
 */
interface MonitorService {

    enum class MonitorLevel { NORMAL, WARN, ERROR }

    interface MonitorRecord {
        val module: String
        val code: Int
        val level: MonitorLevel?
        val message: String?
    }

    abstract class BaseMonitorRecord(
        override val module: String,
        override val code: Int,
        override val level: MonitorLevel?,
        override val message: String?,
    ) : MonitorRecord

    class MonitorBuilder(private val reportName: String?, private val record: MonitorRecord?) {
        private val params = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?): MonitorBuilder {
            params[key] = value
            return this
        }

        /**
         * A null map adds nothing; keys that are already present are overwritten.
         */
        fun putAll(params: Map<String, Any>?): MonitorBuilder {
            params?.let { this.params.putAll(it) }
            return this
        }

        /** Writes the report and starts the next one empty. */
        fun flush() {
            val json = JSONObject()
            // Null values are stored as JSONObject.NULL because JSONObject.put with null removes
            // the key; put("a", null) therefore still shows "a":null.
            params.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
            // A null record is logged as the text null.
            val recordText = record?.let { "${it.module}/${it.code}/${it.level}/${it.message}" }
            Log.i("MonitorService", "$reportName $recordText $json")
            params.clear()
        }
    }
}
