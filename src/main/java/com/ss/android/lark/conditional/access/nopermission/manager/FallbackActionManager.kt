/*
 * A static entry point that hands the fallback action to showPolicyMessage without inspecting it
 * first.
 */
package com.ss.android.lark.conditional.access.nopermission.manager

import com.ss.android.lark.conditional.access.traffic.InternalSecurityAction

/** The unified fallback of a restricted action: the user is told that the policy restricts it. */
object FallbackActionManager {

    @JvmStatic
    fun handleFallbackAction(action: InternalSecurityAction) {
        showPolicyMessage(action)
    }
}
