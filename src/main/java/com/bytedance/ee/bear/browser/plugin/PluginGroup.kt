/*
 * Wraps an ordered list of plugin entries. The companion's factories are the only way to build a
 * group, and every empty group is the same shared instance.
 */
package com.bytedance.ee.bear.browser.plugin

/** A group of plugins, one entry each, in order. */
class PluginGroup private constructor(val entries: List<Entry>) {
    /** One plugin of a group. */
    class Entry(val plugin: Any)

    val isEmpty: Boolean
        get() = entries.isEmpty()

    companion object {
        private val EMPTY = PluginGroup(emptyList())

        @JvmStatic
        fun empty(): PluginGroup = EMPTY

        // An empty list returns the shared EMPTY. Any other list is copied with toList, so later
        // changes to the caller's list do not reach the group.
        @JvmStatic
        fun groupOf(entries: List<Entry>): PluginGroup = if (entries.isEmpty()) EMPTY else PluginGroup(entries.toList())

        @JvmStatic
        fun entryOf(plugin: Any): Entry = Entry(plugin)
    }
}
