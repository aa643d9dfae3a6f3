/*
 * Turns JSON response bodies into NetworkResponse objects and reports request-start and error
 * events to the monitor. parseResponse never throws: each field is read in its own try, falling
 * back to an empty object, code 0, a fixed message or null data. Request-start events are skipped
 * for paths in the settings' exclusion list, while error events are always sent.
 */
package security.compliance.network

import com.google.gson.JsonObject
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.security.compliance.infra.network.NetworkRequest2
import com.ss.android.lark.security.compliance.infra.network.NetworkResponse
import com.ss.android.lark.security.compliance.infra.util.GsonUtils2
import monitor3.MonitorUtil
import settings.getLscSettingConfig
import java.lang.reflect.Type

/**
 * 解析响应体
 */
fun parseResponse(body: String, type: Type): NetworkResponse {
    val jsonObject = try {
        // Gson returns null for an empty body, so an empty object is used instead; malformed JSON
        // also ends up as an empty object.
        GsonUtils2.gson.fromJson(body, JsonObject::class.java) ?: JsonObject()
    } catch (e: Exception) {
        JsonObject()
    }
    val code = try {
        jsonObject.get("code").asInt
    } catch (e: Throwable) {
        ScsLogger.error("RequestManager", "parseResponseBody()-get code error. ${e.stackTraceToString()} ")
        // A missing or non-numeric "code" becomes 0 and is logged as an error.
        0
    }
    val message: String = try {
        (jsonObject.get("msg") ?: jsonObject.get("message")).asString!!
    } catch (e: Throwable) {
        // "msg" is preferred over "message"; if both are missing, the null access throws and ends
        // up here.
        ScsLogger.info("RequestManager", "parseResponseBody()-get message error. ${e.stackTraceToString()} ")
        "Response message is null"
    }
    val response = NetworkResponse(code, message, jsonObject)

    var data: Any? = null
    try {
        // "data" must be a JSON object; an array, a primitive or a missing key leaves data null.
        data = GsonUtils2.gson.fromJson(jsonObject.get("data").asJsonObject, type)
    } catch (e: Throwable) {
        ScsLogger.error("RequestManager", "parseResponseBody()-get data error. ${e.stackTraceToString()} ")
    }
    response.setData(data)
    return response
}

/**
 * 上报网络错误
 */
fun reportNetworkError(
    request: NetworkRequest2,
    errorCode: Int? = -1,
    errorMsg: String? = "unknown error message",
    bizCode: Int? = null,
    httpCode: Int? = null,
    logId: String? = null) {

    val params = mapOf<String, Any?>(Pair("domain", request.host),
        Pair("path", request.path),
        Pair("method", request.method),
        Pair("error_code", errorCode),
        Pair("error_msg", errorMsg),
        Pair("x_tt_logid", logId),
        Pair("event_type", "REPORTNETERROR"),
        Pair("biz_code", bizCode),
        Pair("http_code", httpCode))

    MonitorUtil.reportEvent("scs_network_state_monitor", params)
}

/**
 * 上报请求开始，配置中排除的 path 不上报
 */
fun reportRequestStart(request: NetworkRequest2) {
    val exclude = getLscSettingConfig().excludedMonitorPaths()
    // A null exclusion list means every path is reported.
    if (exclude != null && exclude.contains(request.path)) {
        return
    }
    val params = mapOf<String, Any?>(Pair("path", request.path),
        Pair("domain", request.host),
        Pair("event_type", "REPORTNETREQUESTSTART"))

    // Both events use the same event name and differ only by event_type.
    MonitorUtil.reportEvent("scs_network_state_monitor", params)
}
