/*
 * Sends chatter editor actions to the host: createGroup goes out as an Action payload through
 * sendAction, and setShouldNotify goes out as a JSON object with action "Notify" through
 * sendToHost.
 */
package renvilix.chatter

import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.uikit.Action
import com.bytedance.ee.bear.bitable.uikit.ActionPayload

class ChatterEditorBridge : EditorActionHandler() {

    fun createGroup() {
        val action: Action = ActionPayload()
        action.setAction("CreateGroup")
        sendAction(action)
    }

    fun setShouldNotify(shouldNotify: Boolean) {
        val json = JSONObject()
        json["action"] = "Notify"
        json["shouldNotify"] = shouldNotify
        sendToHost(json)
    }
}
