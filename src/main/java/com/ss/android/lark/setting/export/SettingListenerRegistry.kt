/*
 * Two copy-on-write sets hold the listening rows: a row added twice is kept once, and readers
 * iterate a snapshot, so rows can join or leave meanwhile.
 */
package com.ss.android.lark.setting.export

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The settings rows that listen for changes: those of the page in front (added and removed as the
 * page resumes and pauses) and those listening while their page is started (global).
 */
object SettingListenerRegistry {
    private val listeners = CopyOnWriteArraySet<SettingItem>()
    /**
     * A row in both sets appears once in listeningItems, at its page position: {A, B} and {B, C}
     * give A, B, C.
     */
    private val globalListeners = CopyOnWriteArraySet<SettingItem>()

    @JvmStatic
    fun addListener(item: SettingItem) {
        listeners.add(item)
    }

    @JvmStatic
    fun removeListener(item: SettingItem) {
        listeners.remove(item)
    }

    @JvmStatic
    fun addGlobalListener(item: SettingItem) {
        globalListeners.add(item)
    }

    @JvmStatic
    fun removeGlobalListener(item: SettingItem) {
        globalListeners.remove(item)
    }

    /** The rows listening now, page ones first. */
    @JvmStatic
    fun listeningItems(): List<SettingItem> = (listeners + globalListeners).toList()
}
