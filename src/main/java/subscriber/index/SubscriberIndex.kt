package subscriber.index

import app.bridge8.BridgeRegistry

/**
 * Fills lookup maps of subscriber classes and their subscriber info.
 */

interface SubscriberIndex {
    /**
     * Fills subscriberInfoMap with entries for subscribers under the given parent class name,
     * keyed by subscriber class.
     */
    fun getSubscriberInfoMap(subscriberInfoMap: Map<Class<*>, BridgeRegistry>, parentClassName: String)
    /**
     * Fills subscriberClassMap, keyed by class name.
     */
    fun getSubscriberClassMap(subscriberClassMap: Map<String, Class<*>>)
}
