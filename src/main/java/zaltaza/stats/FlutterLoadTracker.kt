/*
 * Builds JSON payloads and sends each as a monitor event through MGCommon, with one call per
 * report. The stage events put stage and source in the second argument and the cost in the third;
 * only the result stage fills the fourth, with the error message.
 */
package zaltaza.stats

import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.safePut
import org.json.JSONObject

/**
 * Reports Flutter load stages to the monitor; every stage event shares the name
 * "zaltaza_load_lk_flutter" and is told apart by the "stage" field.
 */
object FlutterLoadTracker {

    /**
     * Reported under its own event name, with the latency in the third argument and the second and
     * fourth null.
     */
    @JvmStatic
    fun reportBlockLatency(latency: Long) {
        MGCommon.reportMonitorEvent("zaltaza_preload_block_latency", null, JSONObject().apply {
            safePut("latency", latency)
        }, null)
    }

    @JvmStatic
    fun reportStart(from: String) {
        MGCommon.reportMonitorEvent("zaltaza_load_lk_flutter", JSONObject().apply {
            safePut("stage", "start")
            safePut("from", from)
        }, null, null)
    }

    @JvmStatic
    fun reportInit(cost: Long, from: String) {
        MGCommon.reportMonitorEvent("zaltaza_load_lk_flutter", JSONObject().apply {
            safePut("stage", "init")
            safePut("from", from)
        }, JSONObject().apply {
            safePut("cost", cost)
        }, null)
    }

    @JvmStatic
    fun reportPreload(cost: Long, from: String) {
        MGCommon.reportMonitorEvent("zaltaza_load_lk_flutter", JSONObject().apply {
            safePut("stage", "preload")
            safePut("from", from)
        }, JSONObject().apply {
            safePut("cost", cost)
        }, null)
    }

    /**
     * Success is a field beside stage and source, while cost stays in the separate third object.
     */
    @JvmStatic
    fun reportResult(success: Boolean, cost: Long, errMsg: String?, from: String) {
        MGCommon.reportMonitorEvent("zaltaza_load_lk_flutter", JSONObject().apply {
            safePut("stage", "result")
            safePut("from", from)
            safePut("success", success)
        }, JSONObject().apply {
            safePut("cost", cost)
        }, JSONObject().apply {
            safePut("err_msg", errMsg)
        })
    }


}
