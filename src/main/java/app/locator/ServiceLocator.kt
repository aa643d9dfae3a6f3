package app.locator

import app.headers.HeadersCallback

/** The app layer's services, one instance each. */
object ServiceLocator {
    private val domainConfigService = DomainConfigService()

    @JvmStatic
    fun getDomainConfigService(): DomainConfigService = domainConfigService

    /**
     * The domains each user's tenant may reach, by key, and the listeners of a user's changes; a
     * new config reaches the user's listeners as the headers it came in.
     */
    class DomainConfigService {
        private val configs = HashMap<String, Map<String, List<String>>>()
        private val listeners = LinkedHashMap<HeadersCallback, String>()

        @Synchronized
        fun getDomainConfig(userId: String): Map<String, List<String>> = configs[userId].orEmpty()

        fun setDomainConfig(userId: String, config: Map<String, List<String>>) {
            val hearing = synchronized(this) {
                configs[userId] = config
                listeners.filterValues { it == userId }.keys.toList()
            }
            hearing.forEach { it.onHeadersReceived(config) }
        }

        @Synchronized
        fun registerListener(userId: String, callback: HeadersCallback) {
            listeners[callback] = userId
        }

        @Synchronized
        fun unregisterListener(callback: HeadersCallback) {
            listeners.remove(callback)
        }
    }
}
