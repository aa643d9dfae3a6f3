/*
 * A contract only: implementers supply a menu entry's icon, name and visibility, and handle its
 * clicks.
 */
package com.ss.android.lark.feed.app

import android.view.View

/** An item of a feed card's menu: its icon and name, whether it shows, and what a click does. */
interface FeedMenuItem {
    fun getIcon(): Int

    fun getName(): String

    fun isVisible(): Boolean

    fun onItemClick(view: View?, position: Int)
}
