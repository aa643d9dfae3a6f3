/*
 * Fetches a document's permissions as RxJava flowables. Each fetch resolves NetService from Koin
 * and builds a GET request to one of three endpoints with its query parameters. It then hands
 * NetService a parser that turns the response body into the result, and every parser starts from
 * the body's data object.
 */
package app.fetch

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPublicPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocUserPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocPublicPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocUserPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IEditionUserPermission
import io.reactivex.Flowable
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * A document's permissions from the permission server: the user's permission (bits in
 * `data.permissions`), the public permission and the edition permission.
 */
class PermissionRequester {
    /**
     * Looked up from Koin on every call rather than held, so each request uses whatever instance
     * Koin holds at that time.
     */
    private fun netService(): NetService = KoinJavaComponent.get(NetService::class.java)

    /**
     * Adds each pair as a query parameter, in the order given.
     */
    private fun request(path: String, vararg params: Pair<String, String>): NetService.GetRequest =
        NetService.GetRequest(path).apply { params.forEach { addParam(it.first, it.second) } }

    /**
     * An absent data object becomes an empty one, so the parsers' opt reads yield their defaults.
     * A body that is not a JSON object still throws org.json's JSONException.
     */
    private fun data(body: String): JSONObject = JSONObject(body).optJSONObject("data") ?: JSONObject()

    /**
     * Missing fields give 0 and false. A data object of {"permissions":5,"is_owner":true} gives
     * permission bits 5 with isOwner true, and one without those fields gives no bits and not
     * owner.
     */
    private fun userPermission(body: String): IDocUserPermission =
        DocUserPermission(data(body).optInt("permissions")).apply { isOwner = data(body).optBoolean("is_owner") }

    /**
     * A null userId or token is sent as an empty string, and type and callerType are sent as
     * decimal text.
     */
    fun fetchUserPermission(userId: String?, type: Int, token: String?, callerType: Int): Flowable<IDocUserPermission> =
        netService().create(NetService.NetResult { userPermission(it) }).request(
            request(USER_PERMISSION, "token" to token.orEmpty(), "type" to "$type", "user_id" to userId.orEmpty(),
                "caller_type" to "$callerType"))

    /** The current user's permission on the document [token]. */
    fun fetchDocUserPermission(token: String, type: Int): Flowable<IDocUserPermission> =
        netService().create(NetService.NetResult { userPermission(it) }).request(
            request(USER_PERMISSION, "token" to token, "type" to "$type"))

    /**
     * Wraps each result of fetchDocUserPermission in a DocPermission, so it makes the same request
     * and fails the same way.
     */
    fun fetchDocPermission(token: String, type: Int): Flowable<DocPermission> =
        fetchDocUserPermission(token, type).map { DocPermission(it) }

    fun fetchPublicPermission(token: String, type: Int): Flowable<IDocPublicPermission> =
        netService().create(NetService.NetResult<IDocPublicPermission> { DocPublicPermission(data(it)) }).request(
            request(PUBLIC_PERMISSION, "token" to token, "type" to "$type"))

    fun fetchEditionPermission(token: String, type: Int): Flowable<IEditionUserPermission> =
        netService().create(NetService.NetResult<IEditionUserPermission> { data(it); object : IEditionUserPermission {} })
            .request(request(EDITION_PERMISSION, "token" to token, "type" to "$type"))

    companion object {
        private const val USER_PERMISSION = "/space/api/suite/permission/document/user_permission/"
        private const val PUBLIC_PERMISSION = "/space/api/suite/permission/public/"
        private const val EDITION_PERMISSION = "/space/api/suite/permission/edition/user_permission/"
    }
}
