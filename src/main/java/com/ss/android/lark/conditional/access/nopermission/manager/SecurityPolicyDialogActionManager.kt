/*
 * Turns a security action into a long toast. The single, lazily created manager logs the event
 * type and the action's name, then hands the action to showPolicyMessage, which picks the text
 * from the action's params and falls back to the general restricted-policy string.
 */
package com.ss.android.lark.conditional.access.nopermission.manager

import android.widget.Toast
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.R
import com.ss.android.lark.conditional.access.traffic.InternalSecurityAction
import com.ss.android.lark.security.compliance.infra.log.ScsLogger

/**
 * Tells the user of a security action that the policy restricts: the action's own text, or the
 * general one.
 */
class SecurityPolicyDialogActionManager {

    companion object {
        @JvmStatic
        val instance: SecurityPolicyDialogActionManager by lazy { SecurityPolicyDialogActionManager() }
    }

    fun handleFilePolicyAction(eventType: Int, action: InternalSecurityAction) {
        ScsLogger.info("SecurityPolicyDialogActionManager", "eventType:$eventType, action:${action.currentAction.name}")
        showPolicyMessage(action)
    }
}

/** Shows the action's securityCustomizedContent, or the general restriction text. */
internal fun showPolicyMessage(action: InternalSecurityAction) {
    val context = LarkApplication.instance
    // The as? cast turns a missing key or a non-string value into null, so either case shows the
    // general text.
    val custom = action.currentAction.params["securityCustomizedContent"] as? String
    val text = if (custom.isNullOrEmpty()) context.getString(R.string.security_policy_restricted) else custom
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}
