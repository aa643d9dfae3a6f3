/*
 * The name and icon fields are Int resource ids. badgeHandlerCreator defaults to null, and then
 * the tab gets no badge handler from this config.
 */
package com.ss.android.lark.maintab.export

/**
 * How a tab shows in the bar: its name, its icons (plain, selected, in the navigation list and that
 * icon's tint) and what makes its badge handler.
 */
class TabBarConfig(
    val tabNameRes: Int,
    val defaultMainIconRes: Int,
    val selectedMainIconRes: Int,
    val navigationIconRes: Int,
    val navigationIconTintColorRes: Int,
    val badgeHandlerCreator: BadgeHandlerCreator? = null
) {

    /** Makes the badge handler of a tab. */
    interface BadgeHandlerCreator {
        fun create(tabInfo: TabAppInfo): TabLifecycle
    }
}
