/*
 * Declares a callback to be invoked when a permission changes.
 */
package permission2

interface PermissionChangeListener {
    fun permissionChange()
}
