/*
 * Declares registering a key with a lifecycle state, and creating a link for a key.
 */
package service.link

interface ExternalLinkService {
    fun register(key: String, state: LifecycleState): Int

    fun createLink(key: String, source: String, feedType: String): LifecycleEvent
}
