/*
 * Builds the two move-picker requests, sends them through the given NetService and turns each JSON
 * reply into a Flowable result. Both replies are parsed the same way: a missing or non-zero "code"
 * becomes a ServerErrorException carrying the code, the "msg" and the raw text, so the stream
 * fails instead of emitting. The hint request falls back on the locally built text whenever the
 * server gives none.
 */
package com.bytedance.ee.bear.list.move.api

import app.runtime2.AppContextHolder
import com.bytedance.ee.bear.contract.NetService
import com.ss.android.lark.R
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * The move pickers' requests: whether moving an object under a target changes who may see it (the
 * hint shown before the move), and the request to move sent to those who may approve it.
 */
object MoveApi {
    const val HINT_PATH = "/space/api/explorer/v2/move/hint/"
    const val APPLY_PATH = "/space/api/explorer/v2/move/apply/"

    /** The local hint: the moved content takes the permissions of the target [name]. */
    @JvmStatic
    fun buildParentNode(name: String, type: Int): String =
        AppContextHolder.application.getString(R.string.LarkCCM_Workspace_MoveConfirm_Hint, name)

    /**
     * Whether moving the object ([objToken], [objType]) under the target ([targetToken], [targetType])
     * needs a confirmation, and its text (the server's, or the local hint for [targetName]).
     */
    @JvmStatic
    fun pullMoveNodeHint(
        netService: NetService, objToken: String?, objType: Int?, isShortcut: Boolean,
        targetToken: String?, targetType: Int, targetName: String
    ): Flowable<Pair<Boolean, String>> {
        // The hint query is a GET whose inputs all go as query parameters. A null token is sent as
        // an empty string, and a null object type is sent as 0.
        val request = NetService.GetRequest(HINT_PATH)
            .addParam("obj_token", objToken ?: "")
            .addParam("obj_type", (objType ?: 0).toString())
            .addParam("is_shortcut", isShortcut.toString())
            .addParam("target_token", targetToken ?: "")
            .addParam("target_type", targetType.toString())
        return netService.create(NetService.NetResult { data ->
            val json = JSONObject(data)
            // A reply without "code" reads as -1, so it fails like any other server error. For
            // example, {"code":4,"msg":"x"} throws with code 4 and message x.
            val code = json.optInt("code", -1)
            if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
            // A reply with no "data" object is read as an empty one, so need_hint reads false, the
            // hint is empty, and the result is Pair(false, local text).
            val result = json.optJSONObject("data") ?: JSONObject()
            val hint = result.optString("hint")
            // Only an empty server hint is replaced. For example, {"need_hint":true,"hint":""}
            // gives Pair(true, the local text built from targetName).
            Pair(result.optBoolean("need_hint"), if (hint.isEmpty()) buildParentNode(targetName, targetType) else hint)
        }).pull(request)
    }

    /** Asks [approverId] to move [wikiToken] under [parentToken] (empty: the root) of the space [spaceId]. */
    @JvmStatic
    fun applyMove(netService: NetService, wikiToken: String?, spaceId: String?, parentToken: String?, approverId: String, reason: String): Flowable<Boolean> {
        val request = NetService.GetRequest(APPLY_PATH)
        // The GetRequest is switched to POST, and its JSON body replaces each null with an empty
        // string, so a null parent token is sent as the same empty value.
        request.setMethod(NetService.METHOD_POST)
        request.setBody(
            JSONObject().put("wiki_token", wikiToken ?: "").put("space_id", spaceId ?: "")
                .put("parent_token", parentToken ?: "").put("approver_id", approverId).put("reason", reason).toString()
        )
        return netService.create(NetService.NetResult { data ->
            val json = JSONObject(data)
            val code = json.optInt("code", -1)
            if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
            // Success carries no data: any reply with code 0 emits true, whatever else it holds.
            true
        }).pull(request)
    }
}
