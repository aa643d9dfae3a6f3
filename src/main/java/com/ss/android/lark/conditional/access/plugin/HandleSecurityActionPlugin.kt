/*
 * Serves the handleSecurityAction API. handle checks the event's name and params and reads the
 * action's name. It then turns the nested params object into a string map and passes a
 * SecurityAction to the gateway that SecurityPolicyProvider returns.
 */
package com.ss.android.lark.conditional.access.plugin

import com.norriren.framework.apiplugin.ApiPlugin
import com.norriren.framework.apiplugin.LKEvent
import com.ss.android.lark.security.compliance.api.model.filepolicy.SecurityAction
import securitypolicy.SecurityPolicyProvider

/**
 * The open platform's "handleSecurityAction" API: carries out the security action that a page
 * asks for (params: the action's name and its params).
 */
class HandleSecurityActionPlugin : ApiPlugin() {

    /** Returns false for another API or an event without an action name. */
    fun handle(event: LKEvent): Boolean {
        val params = event.params
        if (event.name != API_NAME || params == null) {
            return false
        }
        val name = params.optString("name")
        if (name.isEmpty()) {
            return false
        }
        val args = params.optJSONObject("params")
        // optString gives every value as its text, so a number or a nested object arrives as a
        // string. A missing params object gives an empty map.
        val map = args?.keys()?.asSequence()?.associateWith { args.optString(it) } ?: emptyMap()
        SecurityPolicyProvider.getGateway().handleSecurityAction(SecurityAction(name, map))
        return true
    }

    companion object {
        const val API_NAME = "handleSecurityAction"
    }
}
