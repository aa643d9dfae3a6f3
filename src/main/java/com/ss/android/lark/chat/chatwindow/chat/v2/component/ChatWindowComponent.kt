/*
 * Keeps one chat window's extensions in a registry keyed by class, and its plugins in an ordered
 * list. When there is a fragment, init registers a MessageComponent. setup and destroy walk the
 * plugins in the order addPlugin added them.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component

import androidx.fragment.app.Fragment
import com.ss.android.lark.chat.chatwindow.biz.plugin.core.DefaultChatPlugin
import com.ss.android.lark.chat.chatwindow.chat.v2.component.message.MessageComponent
import draft.model.ChatInitData

/**
 * A chat window shown in [fragment]: its components (extensions, by class) and its plugins. [setup]
 * hands each plugin the window and the chat it opened with; [destroy] lets each hand its data on.
 */
class ChatWindowComponent(val fragment: Fragment?) {
    /**
     * One extension per class: registering again under the same class replaces the earlier one.
     */
    private val extensions = HashMap<Class<*>, Any>()
    private val plugins = ArrayList<DefaultChatPlugin>()

    init {
        // The message list follows the window's lifecycle.
        fragment?.let { registerExtension(MessageComponent::class.java, MessageComponent(it)) }
    }

    fun <T : Any> registerExtension(clazz: Class<T>, extension: T) {
        extensions[clazz] = extension
    }

    /**
     * registerExtension ties each value's type to its class key, so the cast succeeds for a stored
     * value; a class never registered gives null, as does a MessageComponent lookup when fragment
     * was null.
     */
    fun <T : Any> getExtension(clazz: Class<T>): T? = extensions[clazz]?.let { clazz.cast(it) }

    /**
     * setup walks only the list as it stands, so a plugin added after setup is never bound or set
     * up.
     */
    fun addPlugin(plugin: DefaultChatPlugin) {
        plugins.add(plugin)
    }

    /** Whether any plugin needs the keyboard (the input bar) in this window. */
    fun requiresKeyboard(): Boolean = plugins.any { it.requiresKeyboard() }

    fun setup(initData: ChatInitData) {
        // Each plugin is bound and set up before the next starts, so an earlier plugin's onSetup
        // runs before a later plugin is even bound.
        for (plugin in plugins) {
            plugin.bindChatData(this, initData)
            plugin.onSetup(this, initData)
        }
    }

    fun destroy() {
        for (plugin in plugins) {
            // Plugins stay in the list after this, so a later setup call would bind them again.
            plugin.transferDataOnDestroy()
        }
    }
}
