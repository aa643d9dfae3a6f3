/*
 * Builds and sends the request that creates an escape-rule approval instance for a document, and
 * serializes the permission change that instance carries. createPermissionUpdateInfo produces a
 * JSON string that callers pass back into createInstance as permissionUpdateInfo, where it is sent
 * as a string value under perm_req_param. createInstance resolves NetService from Koin on each
 * call, pairs it with CreateInstanceParser and returns the puller's Flowable.
 */
package permission.escape

import app.report7.ModuleLogger
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.PermissionFeatureUtils
import com.bytedance.ee.bear.middleground.permission.escape.request.CreateInstanceResult
import com.google.gson.Gson
import com.ss.android.lark.log.Log
import io.reactivex.Flowable
import org.koin.java.KoinJavaComponent

object CreateInstanceApi {

    @JvmStatic
    fun createInstance(token: String, type: Int, escapeSetting: String, escapeReason: String, apiType: Int, permissionUpdateInfo: String, createArchive: Boolean = false) : Flowable<CreateInstanceResult> {
        // Looked up from Koin on every call, so the object keeps no network state between
        // requests.
        val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
        val lkRequest = netService.createPuller(CreateInstanceParser())
        val subUrl = "/space/api/sec_label/escape_rule/approval/instance/create/"
        val netRequest = NetService.GetRequest(subUrl).apply {
            setMethod(1)
        }
        val jsonMap = mutableMapOf<String, Any>(
                "token" to token,
                "type" to type,
                "escape_setting" to escapeSetting,
                "escape_reason" to escapeReason,
                "perm_req_type" to apiType,
                "perm_req_param" to permissionUpdateInfo
        )
        // grant_approvers is added only when the feature flag and createArchive are both true; if
        // either is false, the key is left out of the body.
        if (PermissionFeatureUtils.isSecretApprovalDefV2Enabled() && createArchive) {
            jsonMap["grant_approvers"] = true
        }
        // Gson writes the map as one JSON object, with permissionUpdateInfo kept as a quoted
        // string rather than a nested object.
        val jsonString = Gson().toJson(jsonMap)
        netRequest.setBody(jsonString)
        return lkRequest.pull(netRequest)
    }

    @JvmStatic
    fun createPermissionUpdateInfo(token: String, type: Int, isOwner: Boolean, ownerId: String, ownerType: Int,
                                   permission: Int, notifyLarkV3: Boolean, permType: Int): String {
        return try {
            // owners is serialized on its own first, so the outer JSON holds it as a string
            // containing a one-element array.
            val params = mapOf(
                    "token" to token,
                    "type" to type,
                    "isWiki" to isOwner,
                    "owners" to Gson().toJson(listOf(
                            mapOf(
                                    "owner_id" to ownerId,
                                    "owner_type" to ownerType,
                                    "permission" to permission
                            )
                    )),
                    "notify_lark_v3" to notifyLarkV3,
                    "lark_im_text" to "",
                    "perm_type" to permType
            )
            Gson().toJson(params)
        } catch (e: Exception) {
            // Any exception gives an empty string, which createInstance would then send as
            // perm_req_param.
            ModuleLogger.report("modules/biz/ccm/business/middleground/permission/", "CreateInstancePuller", "51")
            Log.e("CreateInstancePuller", "createPermissionUpdateInfo failed")
            ""
        }
    }
}
