/*
 * Issues GET requests to the table server through the NetService looked up in Koin, and parses
 * each answer into a Result holding a RenvilixResourceData. send fills the base token into a path
 * template and adds only the non-empty parameters. It also attaches a ResourceParser that records
 * which base, block and view the answer is for, because the answer's data is kept only as raw
 * text.
 */
package com.bytedance.ee.bear.renvilix.preload.net

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.Result
import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData
import io.reactivex.Flowable
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/** The table server's data requests that a page fetches before it has loaded, through the documents' network service. */
object RenvilixApi {
    /**
     * The %s in each path takes the base token.
     */
    private const val CLIENT_VARS_PATH = "/space/api/renvilix/%s/clientvars"
    private const val DASHBOARD_PATH = "/space/api/renvilix/%s/dashboard/charts"

    /** Reads an answer {"code", "msg", "data"} into a result whose data is the answer's data (as text) for the block asked for. */
    private class ResourceParser(
        private val baseToken: String,
        private val blockId: String,
        private val viewId: String
    ) : NetService.NetResult<Result<RenvilixResourceData>> {
        override fun parse(data: String?): Result<RenvilixResourceData> {
            // A null body parses as an empty object, which gives code -1, an empty msg and no
            // data.
            val json = JSONObject(data ?: "{}")
            val result = Result<RenvilixResourceData>()
            // A missing code reads as -1.
            result.code = json.optInt("code", -1)
            result.msg = json.optString("msg")
            // When data is missing or JSON null, result.data stays unset; otherwise the data,
            // whether an object or not, is kept as its JSON text.
            json.opt("data")?.takeIf { it != JSONObject.NULL }?.let { value ->
                val resource = RenvilixResourceData()
                resource.baseToken = baseToken
                resource.blockId = blockId
                resource.viewId = viewId
                resource.resValue = value.toString()
                // Stamped at parse time.
                resource.timestamp = System.currentTimeMillis()
                result.data = resource
            }
            return result
        }
    }

    private fun send(path: String, baseToken: String, blockId: String, viewId: String, params: Map<String, String>): Flowable<Result<RenvilixResourceData>> {
        val request = NetService.GetRequest(path.format(baseToken))
        // Empty values are left out; for example, recordId "" sends only blockId and viewId.
        params.forEach { (key, value) -> if (value.isNotEmpty()) request.addParam(key, value) }
        return KoinJavaComponent.get<NetService>(NetService::class.java)
            .withParser(ResourceParser(baseToken, blockId, viewId))
            .request(request)
    }

    /** The base's client data (its first block and view, and the record a link opened). */
    object ClientVarsApi {
        /**
         * All three ids go out as query parameters, and the base token goes into the path.
         */
        fun fetchClientVars(baseToken: String, blockId: String, viewId: String, recordId: String): Flowable<Result<RenvilixResourceData>> =
            send(CLIENT_VARS_PATH, baseToken, blockId, viewId, mapOf("blockId" to blockId, "viewId" to viewId, "recordId" to recordId))
    }

    /** The charts of a dashboard block. */
    fun fetchDashboardCharts(baseToken: String, blockId: String, viewId: String): Flowable<Result<RenvilixResourceData>> =
        send(DASHBOARD_PATH, baseToken, blockId, viewId, mapOf("blockId" to blockId, "viewId" to viewId))
}
