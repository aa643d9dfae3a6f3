/*
 * Keeps one user's protocol instances, keyed by the exact class they were registered under.
 */
package com.ss.android.lark.miriza.minutes.service.foundation.userscope

import com.ss.android.lark.miriza.api.base.IMiriZaProtocol
import java.util.concurrent.ConcurrentHashMap

/** One user's minutes services: the protocols the host registered for this user, by their type. */
class MmUserScope {
    /**
     * Concurrent map, so protocols may be registered and read from different threads.
     */
    private val protocols = ConcurrentHashMap<Class<*>, IMiriZaProtocol>()

    fun <T : IMiriZaProtocol> registerProtocol(clazz: Class<T>, protocol: T) {
        // One protocol per class: registering again under the same class replaces the earlier one.
        protocols[clazz] = protocol
    }

    /** The protocol registered under [clazz], or null when the host gave none. */
    fun <T : IMiriZaProtocol> getProtocol(clazz: Class<T>): T? = clazz.cast(protocols[clazz])
}
