/*
 * Every method builds a request and hands it to send. send wraps a NetResult that runs parse on
 * the body before the method's own reader. GET calls carry their arguments as query parameters,
 * and POST calls carry them as a JSON body built by post. parse throws on a non-zero code, so a
 * reader only ever sees the data of a successful response.
 */
package com.bytedance.ee.bear.middleground.permission.transfer.executor

import com.bytedance.ee.bear.contract.NetService
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * The owner transfer's requests to the documents' server: whether the signed-in user may take a
 * document over directly, whether the document then moves to the user's space, the transfer
 * itself (of a document, or of a folder in a space) and the request to the owner to approve one.
 * A response whose "code" is not 0 ends the Flowable with a [NetService.ServerErrorException]
 * carrying that code and the response body (the folder transfer's "fail_map" is read from it).
 */
class OwnerTransferApplyExecutor(private val netService: NetService) {

    /** Whether the user may take the document over without the owner's approval (error 10053 when not). */
    fun checkTransfer(token: String, type: Int, ownerId: String): Flowable<Boolean> {
        // All three arguments go as strings; type becomes its decimal text.
        val request = NetService.GetRequest(CHECK_TRANSFER)
            .addParam("token", token)
            .addParam("type", type.toString())
            .addParam("owner_id", ownerId)
        // The reader ignores the data: success itself means true, and a refusal arrives as the
        // error that parse throws.
        return send(request) { true }
    }

    /** Whether the document (or folder) moves to the new owner's space once transferred. */
    fun checkTransferEligibility(token: String, type: Int, ownerId: String): Flowable<Boolean> {
        val request = NetService.GetRequest(CHECK_TO_SPACE)
            .addParam("token", token)
            .addParam("type", type.toString())
            .addParam("owner_id", ownerId)
        // Missing data and a missing flag both give false; for example, data {"is_to_space":true}
        // gives true.
        return send(request) { it?.optBoolean("is_to_space", false) ?: false }
    }

    /**
     * Makes [ownerId] the owner of the document; the previous owner keeps [permType] (1 view,
     * 2 edit, 3 full access) when [keepPermission].
     */
    fun transferMembers(token: String, type: Int, ownerId: String, permType: Int, keepPermission: Boolean): Flowable<Boolean> {
        // keep_permission and perm are both sent even when keepPermission is false.
        val body = JSONObject()
            .put("token", token)
            .put("type", type)
            .put("owner_id", ownerId)
            .put("keep_permission", keepPermission)
            .put("perm", permType)
        // Sent with POST; the result is true whenever the code is 0.
        return send(post(TRANSFER_OWNER, body)) { true }
    }

    /**
     * Asks the owner [ownerId] to approve the transfer, with the requester's [note]; [folderChecked]
     * asks for the folder's contents too.
     */
    fun applyTransfer(token: String, type: Int, ownerId: String, keepPermission: Boolean, permType: Int, folderChecked: Boolean, note: String): Flowable<Boolean> {
        // The same fields as transferMembers, plus transfer_children and the reason text.
        val body = JSONObject()
            .put("token", token)
            .put("type", type)
            .put("owner_id", ownerId)
            .put("keep_permission", keepPermission)
            .put("perm", permType)
            .put("transfer_children", folderChecked)
            .put("reason", note)
        return send(post(APPLY_TRANSFER, body)) { true }
    }

    /** Makes [ownerId] the owner of the folder [token] (with its contents when [folderChecked]). */
    fun transferSpaceCollaborator(ownerId: String, token: String, folderChecked: Boolean, keepPermission: Boolean, permType: Int): Flowable<Boolean> {
        // Unlike the document transfer, this body has no type field.
        val body = JSONObject()
            .put("token", token)
            .put("owner_id", ownerId)
            .put("transfer_children", folderChecked)
            .put("keep_permission", keepPermission)
            .put("perm", permType)
        return send(post(TRANSFER_FOLDER, body)) { true }
    }

    /**
     * Reuses GetRequest for a POST: the method is switched first, then the JSON text is set as the
     * body.
     */
    private fun post(path: String, body: JSONObject) = NetService.GetRequest(path).apply {
        setMethod(NetService.METHOD_POST)
        setBody(body.toString())
    }

    /**
     * The generic reader lets each method pick its result from the parsed data, while parse keeps
     * the code check in one place.
     */
    private fun <T> send(request: NetService.NetRequest, read: (JSONObject?) -> T): Flowable<T> =
        netService.create(NetService.NetResult { body -> read(parse(body)) }).request(request)

    companion object {
        const val CHECK_TRANSFER = "/api/suite/permission/transfer_owner/check/"
        const val CHECK_TO_SPACE = "/api/suite/permission/transfer_owner/to_space/"
        const val TRANSFER_OWNER = "/api/suite/permission/transfer_owner/"
        const val APPLY_TRANSFER = "/api/suite/permission/transfer_owner/apply/"
        // The folder transfer uses the explorer path; the other four share the permission prefix.
        const val TRANSFER_FOLDER = "/api/explorer/v2/space/transfer_owner/"

        /** The response's "data", or the [NetService.ServerErrorException] its non-zero "code" means. */
        @JvmStatic
        fun parse(body: String): JSONObject? {
            // A body that is not JSON throws a JSONException here.
            val json = JSONObject(body)
            // A missing code reads as -1, so it also counts as an error.
            val code = json.optInt("code", -1)
            if (code != 0) {
                // The exception carries the data object's text when there is one, else the whole
                // body; for example, {"code":10053,"msg":"x"} with no data carries the full body.
                throw NetService.ServerErrorException(code, json.optString("msg"), json.optJSONObject("data")?.toString() ?: body)
            }
            // May return null when the code is 0 but there is no data object.
            return json.optJSONObject("data")
        }
    }
}
