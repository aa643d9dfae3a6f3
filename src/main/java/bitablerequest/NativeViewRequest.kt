/*
 * Builds the GET request for a table view's native view data at PATH.
 */
package bitablerequest

import com.bytedance.ee.bear.contract.NetService

/** The request for a table view's mobile native view data (its cached layout and records). */
object NativeViewRequest {
    const val PATH = "/space/api/renvilix/mobile/native_view"

    /**
     * A null base token, table id or view id is sent as an empty parameter; version and extra are
     * sent as given.
     */
    @JvmStatic
    fun create(baseToken: String?, tableId: String?, viewId: String?, version: String, extra: String): NetService.NetRequest =
        NetService.GetRequest(PATH)
            .addParam("base_token", baseToken ?: "")
            .addParam("table_id", tableId ?: "")
            .addParam("view_id", viewId ?: "")
            .addParam("version", version)
            .addParam("extra", extra)
}
