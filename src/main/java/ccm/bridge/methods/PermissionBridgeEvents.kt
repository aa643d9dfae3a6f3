/*
 * A process-wide registry pairing document tokens with bridge callbacks; notify fans an event out
 * to every callback registered under the matching token. The list is copy-on-write, so registering
 * during a notify is allowed and does not affect the notify in progress.
 */
package ccm.bridge.methods

import com.bytedance.ies.xbridge.XBridgeMethod
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Where a document page's permission events meet: pages register for a document's collaborator
 * changes ("ccm.registerMemberChange"), and a page that changed the collaborators or the lock
 * ("ccm.notifyMemberChange", "ccm.notifyLockChange") tells every page registered for that token.
 */
object PermissionBridgeEvents {
    private class Registration(val token: String, val callback: XBridgeMethod.Callback)

    private val registrations = CopyOnWriteArrayList<Registration>()

    fun register(token: String, callback: XBridgeMethod.Callback) {
        /**
         * Duplicates are kept, so a page registered twice is told twice.
         */
        registrations.add(Registration(token, callback))
    }

    /**
     * Registrations can only be dropped all at once.
     */
    fun unregisterAll() = registrations.clear()

    /** Tells the pages registered for [token] of [event]; answers how many were told. */
    fun notify(token: String, event: String, data: Map<String, Any?> = emptyMap()): Int {
        val targets = registrations.filter { it.token == token }
        // Each callback receives code 1 and the data with event and token added; those two keys
        // override data entries of the same name.
        targets.forEach { it.callback.invoke(mapOf("code" to 1, "data" to (data + ("event" to event) + ("token" to token)))) }
        return targets.size
    }
}
