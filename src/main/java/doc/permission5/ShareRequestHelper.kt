/*
 * Builds requests on the permission member endpoints and runs them through the NetService that
 * Koin provides. fetchUserInfo subscribes itself, reports to a ResultCallback and returns the
 * Disposable. The other two return a Flowable and leave subscribing to the caller. Response bodies
 * are read with org.json, and missing sections parse to empty results instead of failing.
 */
package doc.permission5

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.InviteRequest
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.InviteResult
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocUserPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocUserPermission
import com.bytedance.ee.bear.middleground_permission_export.model.share.ShareUserInfoResult
import com.bytedance.ee.bear.share.export.UserInfo
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import network.ResultCallback
import org.json.JSONArray
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import share.ShareUserInfoParser

/** The share panel's requests on a document's collaborators: their names, their permissions, and inviting more. */
object ShareRequestHelper {
    private const val MEMBERS = "/space/api/suite/permission/members/"
    private const val USER_PERMISSIONS = "/space/api/suite/permission/members/permissions/"
    private const val INVITE = "/space/api/suite/permission/members/create/"

    /**
     * The service is looked up on each call, so the object holds no reference to it.
     */
    private fun netService(): NetService = KoinJavaComponent.get(NetService::class.java)

    /**
     * The collaborators [userIds] (comma separated) of the document with their names and tenants,
     * told to [callback]; [extraParams] are sent beside them.
     */
    @JvmStatic
    fun fetchUserInfo(type: Int, token: String?, userIds: String?, callback: ResultCallback<ShareUserInfoResult>,
                      extraParams: Map<String, String>?): Disposable {
        val request = NetService.GetRequest(MEMBERS)
        request.addParam("type", "$type")
        request.addParam("token", token.orEmpty())
        request.addParam("owner_ids", userIds.orEmpty())
        // Extra parameters are added after the fixed ones, in the map's iteration order.
        extraParams?.forEach { (key, value) -> request.addParam(key, value) }
        // ShareUserInfoParser reads the members section; success and error both go to callback,
        // and disposing the result stops further callbacks.
        return netService().create(ShareUserInfoParser("members")).request(request)
            .subscribe({ callback.onSuccess(it) }, { callback.onError(it) })
    }

    /** The permission bits of each of the documents [tokens], by token. */
    @JvmStatic
    fun fetchUserPermissions(type: Int, token: String?, tokens: ArrayList<String>): Flowable<HashMap<String, IDocUserPermission>> {
        val request = NetService.GetRequest(USER_PERMISSIONS)
        request.addParam("type", "$type")
        request.addParam("token", token.orEmpty())
        // Tokens are sent as one comma-joined parameter, e.g. [a, b] becomes "a,b", and an empty
        // list sends an empty string.
        request.addParam("tokens", tokens.joinToString(","))
        return netService().create(NetService.NetResult { body ->
            val permissions = JSONObject(body).optJSONObject("data")?.optJSONObject("permissions") ?: JSONObject()
            HashMap<String, IDocUserPermission>().apply {
                // Only tokens present in data.permissions get an entry, e.g. tokens [a, b] with
                // permissions {"a": 5} yield {a to DocUserPermission(5)}; a non-numeric value
                // reads as 0.
                tokens.forEach { if (permissions.has(it)) put(it, DocUserPermission(permissions.optInt(it))) }
            }
        }).request(request)
    }

    /** Invites [userInfos] to the document of the invitation; the result lists the users invited. */
    @JvmStatic
    fun inviteCollaborators(request: InviteRequest, userInfos: List<UserInfo>): Flowable<InviteResult> {
        val post = NetService.GetRequest(INVITE)
        post.setMethod(NetService.METHOD_POST)
        post.setBody(JSONObject().put("collaborators", JSONArray().apply {
            // Each user becomes one collaborator object of id, owner type and permission, in list
            // order.
            userInfos.forEach { put(JSONObject().put("owner_id", it.id).put("owner_type", it.ownerType).put("permission", it.permission)) }
        }).toString())
        return netService().create(NetService.NetResult { body ->
            val ids = JSONObject(body).optJSONObject("data")?.optJSONArray("invited_ids") ?: JSONArray()
            // Ids are read with optString, and a missing data.invited_ids gives an InviteResult
            // with an empty list.
            InviteResult((0 until ids.length()).map { ids.optString(it) })
        }).request(post)
    }
}
