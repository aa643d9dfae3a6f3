/*
 * Reports scheduler failures to the APM agent as events. Each method builds a category JSON with
 * an error code and an extra JSON with the scenario id (plus the rule id where given), then calls
 * ApmAgent.monitorEvent with null as the third argument. The exception reports take the metric and
 * code from the exception; the error reports use a fixed metric and code "500".
 */
package scheduler.monitor

import com.bytedance.apm.ApmAgent
import com.ss.android.lark.ug.scheduler.common.exception.SchedulerException
import org.json.JSONObject

object SchedulerReporter {

    fun reportException(scenarioId: String, e: SchedulerException) {
        val metric = e.metricKey
        val category = JSONObject().put("errorCode", e.errorCode)
        val extra = JSONObject().put("scenarioId", scenarioId)
        // Entries are copied after scenarioId, so an extraInfo key named "scenarioId" or "ruleId"
        // replaces that value.
        e.extraInfo?.forEach {
            extra.put(it.key, it.value)
        }
        ApmAgent.monitorEvent(metric, category, null, extra)
    }

    fun reportRuleException(scenarioId: String, ruleId: String, e: SchedulerException) {
        val metric = e.metricKey
        val category = JSONObject().put("errorCode", e.errorCode)
        val extra = JSONObject().put("scenarioId", scenarioId).put("ruleId", ruleId)
        e.extraInfo?.forEach {
            extra.put(it.key, it.value)
        }
        ApmAgent.monitorEvent(metric, category, null, extra)
    }

    fun reportLocalRuleError(scenarioId: String, errorMsg: String?) {
        val metric = "ug_reach_local_rule_error"
        val category = JSONObject().put("errorCode", "500")
        // JSONObject.put with a null value removes the key, so a null errorMsg leaves the key out.
        val extra = JSONObject().put("scenarioId", scenarioId).put("errorMsg", errorMsg)
        ApmAgent.monitorEvent(metric, category, null, extra)
    }

    fun reportRuleError(scenarioId: String, ruleId: String, errorMsg: String?) {
        // This uses the same metric as local rule errors; only the added ruleId tells the two
        // apart.
        val metric = "ug_reach_local_rule_error"
        val category = JSONObject().put("errorCode", "500")
        val extra = JSONObject().put("scenarioId", scenarioId).put("ruleId", ruleId).put("errorMsg", errorMsg)
        ApmAgent.monitorEvent(metric, category, null, extra)
    }
}
