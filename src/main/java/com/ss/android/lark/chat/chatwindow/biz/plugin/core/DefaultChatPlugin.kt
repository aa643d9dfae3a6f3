/*
 * Base class for chat window plugins. It holds the window component only between bindChatData and
 * transferDataOnDestroy, so fragment reads null before binding and after destroy. Subclasses
 * override the open hooks, and postRunnable gives them a main-thread queue.
 */
package com.ss.android.lark.chat.chatwindow.biz.plugin.core

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.ss.android.lark.chat.chatwindow.chat.v2.component.ChatWindowComponent
import draft.model.ChatInitData

/**
 * A chat window plugin: bound to the window and its chat ([bindChatData]), then set up ([onSetup]);
 * [transferDataOnDestroy] runs as the window goes.
 */
open class DefaultChatPlugin {
    private var component: ChatWindowComponent? = null
    /**
     * Bound to the main looper when the plugin is constructed, so postRunnable reaches the main
     * thread whichever thread calls it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The window's fragment, while the plugin is bound. */
    val fragment: Fragment?
        get() = component?.fragment

    /**
     * Overrides must call super, or component stays null and fragment reads null for the plugin's
     * whole life.
     */
    open fun bindChatData(component: ChatWindowComponent, initData: ChatInitData) {
        this.component = component
    }

    open fun onSetup(component: ChatWindowComponent, initData: ChatInitData) {}

    open fun transferDataOnDestroy() {
        // Drops this plugin's reference to the window, so fragment reads null afterwards;
        // overrides should call super.
        component = null
    }

    /**
     * False by default. ChatWindowComponent.requiresKeyboard is true as soon as any one plugin
     * returns true.
     */
    open fun requiresKeyboard(): Boolean = false

    /** Runs [runnable] on the main thread, after what runs there now. */
    fun postRunnable(runnable: Runnable) {
        mainHandler.post(runnable)
    }
}
