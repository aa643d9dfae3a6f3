/*
 * Adds a handler name and an action callback to the matching contract.
 */
package security.action

import com.ss.android.lark.conditional.access.traffic.InternalSecurityAction

interface InternalActionHandler : SecurityActionHandler {

    val handlerName: String

    fun handleAction(action: InternalSecurityAction)
}
