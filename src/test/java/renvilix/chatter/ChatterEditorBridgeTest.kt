/*
 * Checks that ChatterEditorBridge sends its member editor actions through the handler's host: a
 * CreateGroup action, then a Notify action with shouldNotify false.
 */
package renvilix.chatter

import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatterEditorBridgeTest {
    @Test
    fun theMemberEditorAsksForAGroupAndSaysWhetherToNotify() {
        val sent = ArrayList<JSONObject>()
        val bridge = ChatterEditorBridge().apply { host = EditorActionHandler.Host { sent.add(it) } }
        bridge.createGroup()
        bridge.setShouldNotify(false)
        assertEquals("CreateGroup", sent[0].getString("action"))
        assertEquals(JSONObject().fluentPut("action", "Notify").fluentPut("shouldNotify", false), sent[1])
    }
}
