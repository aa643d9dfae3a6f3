/*
 * Keeps the registered classes per kind in a map guarded by the object's lock, and the other
 * registrations in copy-on-write lists that any thread may add to. A plugin gets this object in
 * install and calls the register methods. The getters return what was registered in registration
 * order. getExtensions makes a new instance through each class's no-argument constructor on every
 * call.
 */
package com.ss.android.lark.im.base

import com.ss.android.lark.biz.im.api.extension.ImExtensionType
import com.ss.android.lark.chat.export.entity.message.Content
import factory.Factory
import imextension.ImExtensionHost
import imextension.ImExtensionPlugin
import jaldetro.MessageTranslator
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The messenger's extension host: plugins installed at the start register their providers,
 * extension classes, module registries and message handler factories here, and the messenger
 * asks for them by kind.
 */
object ImExtensionManager : ImExtensionHost {
    private val extensions = HashMap<ImExtensionType, MutableList<Class<*>>>()
    private val chatExtensionProviders = CopyOnWriteArrayList<Any>()
    private val moduleRegistries = CopyOnWriteArrayList<Any>()
    private val messageHandlerFactories =
        CopyOnWriteArrayList<Factory<Unit, Collection<MessageTranslator<out Content>>>>()

    private val installed = HashSet<Class<*>>()

    /** Installs each plugin class once: a second start (or a second call) adds nothing. */
    @JvmStatic
    @Synchronized
    fun install(plugin: ImExtensionPlugin) {
        // Keyed by the plugin's class, so two instances of one class install once; the class is
        // marked before install runs, so a plugin whose install throws is not retried.
        if (installed.add(plugin.javaClass)) {
            plugin.install(this)
        }
    }

    override fun registerChatExtensionProvider(provider: Any) {
        chatExtensionProviders.add(provider)
    }

    @Synchronized
    override fun registerExtension(type: ImExtensionType, clazz: Class<*>) {
        // A class registered twice under one kind stays there twice and yields two instances.
        extensions.getOrPut(type) { ArrayList() }.add(clazz)
    }

    override fun registerModuleRegistry(registry: Any) {
        moduleRegistries.add(registry)
    }

    override fun registerMessageHandlerFactory(factory: Factory<Unit, Collection<MessageTranslator<out Content>>>) {
        messageHandlerFactories.add(factory)
    }

    /** A new instance of each class registered for [type] that is a [clazz]. */
    @JvmStatic
    @Synchronized
    fun <T> getExtensions(type: ImExtensionType, clazz: Class<T>): List<T> =
        extensions[type].orEmpty().filter { clazz.isAssignableFrom(it) }
            .map { clazz.cast(it.getDeclaredConstructor().newInstance()) }

    /**
     * The live list is returned, not a copy; iterating it sees a snapshot.
     */
    fun getChatExtensionProviders(): List<Any> = chatExtensionProviders

    fun getModuleRegistries(): List<Any> = moduleRegistries

    /** Every message translator that the registered factories make. */
    fun getMessageTranslators(): List<MessageTranslator<out Content>> =
        messageHandlerFactories.flatMap { it.create(Unit) }
}
