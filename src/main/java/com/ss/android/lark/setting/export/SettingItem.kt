/*
 * The contract every settings row implements, so pages and the settings helpers can drive any row
 * the same way.
 */
package com.ss.android.lark.setting.export

import android.view.View

/**
 * One row of a settings page: its key, its view, whether it shows and is on, its description,
 * and the page's lifecycle (create, start, resume, pause, stop, destroy) passed on to it.
 */
interface SettingItem {
    /**
     * SettingItemUtils looks up the row's configuration by this key.
     */
    fun getKey(): String

    fun getView(): View

    fun create()

    /** Whether the row shows on its page. */
    fun isSelected(): Boolean

    fun destroy()

    fun getDescription(): String?

    fun isEnable(): Boolean

    fun pause()

    fun resume()

    fun start()

    fun stop()
}
