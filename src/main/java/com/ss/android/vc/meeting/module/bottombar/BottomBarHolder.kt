/*
 * Holds one menu item's key and its changeable shown and on flags.
 */
package com.ss.android.vc.meeting.module.bottombar

/** One item of the bottom bar's menu: its key, and whether it shows and is on. */
class BottomBarHolder(val key: String) {
    var isVisible: Boolean = true
    var isSelected: Boolean = false
}
