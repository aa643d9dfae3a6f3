/*
 * Supplies a menu item, takes a nullable listener, and offers restart and destroy.
 */
package ui.menu

internal interface MenuPresenter {
    fun getMenuItem(): MenuItem2
    fun attachListener(listener: MenuListener?)
    fun restart()
    fun destroy()
}
