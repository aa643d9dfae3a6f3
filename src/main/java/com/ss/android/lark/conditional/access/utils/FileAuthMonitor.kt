/*
 * Sends one monitor event, scs_access_control_hit_user_scope, whose only field is the scene's
 * string value. The other two monitorEvent arguments are null.
 */
package com.ss.android.lark.conditional.access.utils

import com.bytedance.apm.ApmAgent
import org.json.JSONObject

/** Reports to the monitoring where the access control reached the user. */
object FileAuthMonitor {

    /** Where the access control was reached. */
    enum class AccessControlScene(val value: String) {
        ModuleInit("module_init"),
    }

    @JvmStatic
    fun reportHitUserScope(scene: AccessControlScene) {
        ApmAgent.monitorEvent("scs_access_control_hit_user_scope", JSONObject().put("scene", scene.value), null, null)
    }
}
