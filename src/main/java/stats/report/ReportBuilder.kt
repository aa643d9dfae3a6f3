package stats.report

import app.office.api.MonitorService
import com.ss.android.lark.miriza.utils.di.ReportParamUtils

/**
 * ReportBuilder - Base class for report builders
 *
 * Wraps a monitor builder and provides common functionality for building reports
 *
 * @param reportName Name of the report event
 * @param record MonitorRecord to associate with this report
 */
abstract class ReportBuilder(reportName: String?, record: MonitorService.MonitorRecord?) {
    /**
     * Every put, putAll and report call writes into this single builder, so params accumulate
     * across calls until flush.
     */
    private val builder: MonitorService.MonitorBuilder = ReportParamUtils
        .createBuilder(reportName, record)

    /**
     * Add a param to the report
     * @return This builder instance for chaining
     */
    fun put(key: String, value: Any?): ReportBuilder {
        builder.put(key, value)
        return this
    }

    /**
     * Add map of params to the report
     * @return This builder instance for chaining
     */
    fun putAll(params: Map<String, Any>?): ReportBuilder {
        builder.putAll(params)
        return this
    }

    /**
     * Report the event and flush.
     */
    @Synchronized
    open fun report() {
        // collectParams is called on each report, so subclasses supply params fresh for every
        // flush; null or empty maps add nothing.
        val params = collectParams()
        if (params != null && params.isNotEmpty()) {
            // Collected params are added after any put calls, so a collected key overwrites an
            // earlier value with the same key if the builder keeps the last value.
            builder.putAll(params)
        }
        builder.flush()
    }

    /**
     * Collect report params for a single flush.
     */
    protected abstract fun collectParams(): Map<String, Any>?

    /**
     * Set the result type param to the event
     */
    fun setResultType(resultType: String): ReportBuilder {
        // Every mark method writes the same "result_type" key, so the last one called before
        // report wins.
        builder.put("result_type", resultType)
        return this
    }

    /**
     * Mark the event as cancel.
     */
    fun markCancel(): ReportBuilder = setResultType("cancel")

    /**
     * Mark the event as fail
     */
    fun markFail(): ReportBuilder = setResultType("fail")

    /**
     * Mark the event as success
     */
    fun markSuccess(): ReportBuilder = setResultType("success")

    /**
     * Mark the event as timeout
     */
    fun markTimeout(): ReportBuilder = setResultType("timeout")

}
