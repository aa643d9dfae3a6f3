/*
 * A concurrent key set, so threads may add and check names without locking.
 */
package app.bridge20

import java.util.concurrent.ConcurrentHashMap

/** The web bridge APIs that need no permission check, as the program registers them. */
object BridgeApiNames {
    val apiNames: MutableSet<String> = ConcurrentHashMap.newKeySet()
}
