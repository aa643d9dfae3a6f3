/*
 * A process-wide singleton (getInstance) of concurrent maps keyed by tag. Registering under a tag
 * replaces the previous entry. Every getter accepts a null tag and then answers null or empty.
 * Groups are lazy: registerLynxGroup stores only a provider, and getLynxGroup builds the group and
 * caches it on first use.
 */
package com.ss.android.lark.lynxkit.initializer

import com.ss.android.lark.lynxkit.bridge.IDalraRenMethodDispatcher
import com.ss.android.lark.lynxkit.template.ILynxTemplateLoader
import com.zenlafen.tasm.LynxGroup
import java.util.concurrent.ConcurrentHashMap

/**
 * What the businesses register for their Lynx containers, each under a tag the container builder
 * names: groups (made once, when first asked for), global data, bridge dispatchers and template loaders.
 */
class LarkLynxKitInitializer private constructor() {
    private val groupProviders = ConcurrentHashMap<String, LynxGroupProvider>()
    private val groups = ConcurrentHashMap<String, LynxGroup>()
    private val globalData = ConcurrentHashMap<String, Map<String, Any?>>()
    private val dispatchers = ConcurrentHashMap<String, IDalraRenMethodDispatcher>()
    private val templateLoaders = ConcurrentHashMap<String, List<ILynxTemplateLoader>>()

    fun registerLynxGroup(tag: String, provider: LynxGroupProvider) {
        groupProviders[tag] = provider
        // Drops any group built from the previous provider, so the next getLynxGroup builds from
        // the new one.
        groups.remove(tag)
    }

    fun getLynxGroup(tag: String?): LynxGroup? {
        tag ?: return null
        groups[tag]?.let { return it }
        // A provider that returns null leaves nothing cached, so the provider is asked again on
        // every later call.
        val group = groupProviders[tag]?.provideGroup() ?: return null
        // Two threads may both build a group. putIfAbsent keeps the first one stored, both callers
        // get that one, and the other built group is discarded.
        return groups.putIfAbsent(tag, group) ?: group
    }

    fun registerGlobalData(tag: String, data: Map<String, Any?>) {
        globalData[tag] = data
    }

    /**
     * An unregistered or null tag gives an empty map, never null.
     */
    fun getGlobalData(tag: String?): Map<String, Any?> = tag?.let { globalData[it] } ?: emptyMap()

    fun registerBridgeMethodDispatcher(tag: String, dispatcher: IDalraRenMethodDispatcher) {
        dispatchers[tag] = dispatcher
    }

    fun getBridgeMethodDispatcher(tag: String?): IDalraRenMethodDispatcher? = tag?.let { dispatchers[it] }

    fun registerTemplateLoaders(tag: String, loaders: List<ILynxTemplateLoader>) {
        templateLoaders[tag] = loaders
    }

    fun getTemplateLoaders(tag: String?): List<ILynxTemplateLoader> = tag?.let { templateLoaders[it] } ?: emptyList()

    companion object {
        private val INSTANCE = LarkLynxKitInitializer()

        @JvmStatic
        fun getInstance(): LarkLynxKitInitializer = INSTANCE
    }
}
