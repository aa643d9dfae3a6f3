/*
 * Declares the drawer operations a host exposes, so callers can open, close, lock and style a
 * drawer through one interface.
 */
package ui.drawer

import androidx.drawerlayout.widget.DrawerLayout

interface DrawerHost {
    fun openDrawer(gravity: Int)
    fun closeDrawer(gravity: Int)
    fun isDrawerOpen(gravity: Int): Boolean
    fun setDrawerLockMode(lockMode: Int)
    fun getCustomWidth(): Int
    fun addDrawerListener(listener: DrawerLayout.DrawerListener)
    fun setScrimColor(color: Int)
}
