/*
 * Keeps the row configuration in a concurrent map keyed by row key; configure overwrites any
 * earlier entry, and each query falls back to its default.
 */
package com.ss.android.lark.setting.export

import java.util.concurrent.ConcurrentHashMap

/**
 * The settings rows' configuration by key: whether a row shows, whether it is on and its
 * description. A row that nothing configured shows, is on and has no description.
 */
object SettingItemUtils {
    private class ItemConfig(val visible: Boolean, val enabled: Boolean, val description: String)

    private val configs = ConcurrentHashMap<String, ItemConfig>()

    /** Sets how the row of [key] shows. */
    @JvmStatic
    fun configure(key: String, visible: Boolean, enabled: Boolean, description: String) {
        configs[key] = ItemConfig(visible, enabled, description)
    }

    /**
     * Example: after configure("a", false, true, "x"), row a is hidden, on and described "x"; a
     * row never configured gives true, true and "".
     */
    @JvmStatic
    fun isItemVisible(item: SettingItem): Boolean = configs[item.getKey()]?.visible ?: true

    @JvmStatic
    fun isItemEnabled(item: SettingItem): Boolean = configs[item.getKey()]?.enabled ?: true

    @JvmStatic
    fun getItemDescription(item: SettingItem): String = configs[item.getKey()]?.description.orEmpty()
}
