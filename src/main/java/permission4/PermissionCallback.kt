/*
 * Callbacks reporting a permission operation's success, message text, error or cancellation.
 */
package permission4

interface PermissionCallback {

    fun onSuccess()

    fun onMessage(message: String)

    fun onError(throwable: Throwable)

    fun onCancel()
}
