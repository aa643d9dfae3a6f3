/*
 * Callbacks for the pager screen: an optional enable action, and a close notice.
 */
package renvilix.roledetail

interface RoleDetailActions {
    fun getEnableAction(): Runnable?
    fun onClose()
}
