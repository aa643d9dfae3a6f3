/*
 * Parses the security-regulate push and dispatches it. startListening registers a callback under
 * the receiver's tag, and onPush decodes the UTF-8 JSON payload into a DecisionData.Action for
 * RegulateDispatcher. No push is received until startListening has been called.
 */
package com.ss.android.lark.conditional.access.traffic

import com.bytedance.lark.pb.basic.v1.Command
import com.ss.android.lark.conditional.access.network.model.response.DecisionData
import com.ss.android.lark.sdk.PushManager2
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import org.json.JSONObject

/**
 * Takes the security actions that the server pushes (a JSON object: the action's name and its
 * params) and hands each to [RegulateDispatcher].
 */
class PushRegulateReceiver {

    fun startListening() {
        PushManager2.getInstance().registerPush(Command.PUSH_SECURITY_REGULATE_ACTION, TAG) { data, pushId, _, _ ->
            onPush(data, pushId)
        }
    }

    private fun onPush(data: ByteArray, pushId: String?) {
        val action = try {
            val json = JSONObject(String(data, Charsets.UTF_8))
            val params = json.optJSONObject("params")
            DecisionData.Action(
                json.optString("name").ifEmpty { null },
                params?.keys()?.asSequence()?.associateWith { params.get(it) } ?: emptyMap()
            )
        } catch (e: Exception) {
            // A malformed payload stops here: it is logged with its push id and never dispatched.
            ScsLogger.e(TAG, "bad regulate push $pushId: ${e.message}")
            return
        }
        RegulateDispatcher.dispatch(InternalSecurityAction(action))
    }

    private companion object {
        const val TAG = "SecurityPolicy_PushRegulateReceiver"
    }
}
