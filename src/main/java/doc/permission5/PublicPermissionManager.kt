/*
 * Posts a document's public permission change to a fixed endpoint through the NetService from
 * Koin, and logs whether the server accepted it. The returned Disposable lets the caller cancel
 * the request.
 */
package doc.permission5

import callbacks2.SecretCallback
import com.bytedance.ee.bear.contract.NetService
import io.reactivex.disposables.Disposable
import log3.BearLogger
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/** Changes a document's public permission (who may open it by link) on the server. */
object PublicPermissionManager {
    private const val UPDATE = "/space/api/suite/permission/public/update/"

    /**
     * Sets the link share entity of the document [token] ([entity]), whether external users may
     * open it ([external]) and the permission version ([version]); [callback] stays with the change.
     */
    fun updatePublicPermission(token: String?, entity: Int, external: Boolean, version: Int, callback: SecretCallback?): Disposable {
        val request = NetService.GetRequest(UPDATE)
        request.setMethod(NetService.METHOD_POST)
        // A null token is sent as an empty string; the JSON body carries the four values under the
        // server's field names.
        request.setBody(JSONObject().put("token", token.orEmpty()).put("link_share_entity", entity)
            .put("external_access", external).put("version", version).toString())
        return KoinJavaComponent.get<NetService>(NetService::class.java)
            .create(NetService.NetResult { JSONObject(it).optInt("code", -1) == 0 }).request(request)
            .subscribe({ ok -> BearLogger.infoTagged(TAG, "update public permission ok=$ok") },
                { BearLogger.errorTagged(TAG, "update public permission failed", it) })
    }

    private const val TAG = "PublicPermissionManager"
}
