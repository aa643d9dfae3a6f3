/*
 * Both interfaces only describe a title, and nothing here draws it. TabTitleBadge's isDot defaults
 * from count: TabTitleBadge() is a dot, and TabTitleBadge(3) shows 3.
 */
package com.ss.android.lark.maintab.export

import android.view.View

/** A view a tab puts in its page's title bar. */
interface TabContent {
    fun getContentView(): View
}

/**
 * How a tab's page title shows: its name, state, badge, click, whether it shows, the views beside
 * it ([getTitleBadges]) and its icon.
 */
interface ITabTitleConfig {
    enum class Status { Normal, Loading, Offline }

    enum class IconStyle { Show, Hide }

    /** A badge on the title: a dot, or a count. */
    class TabTitleBadge(val count: Int = 0, val isDot: Boolean = count <= 0)

    interface OnClickListener {
        fun onClick(view: View)
    }

    fun getName(): String

    fun getStatus(): Status

    fun getBadge(): TabTitleBadge?

    fun getClickListener(): OnClickListener?

    fun isShow(): Boolean

    /**
     * Both null and an empty list are valid returns; the interface itself gives no difference
     * between them.
     */
    fun getTitleBadges(): List<TabContent>?

    fun getIconStyle(): IconStyle
}
