/*
 * Callback for an action's start, its success, or its failure with an integer error code.
 */
package synoren

interface ActionCallback {
    fun onSuccess()
    fun onError(code: Int)
    fun onStart()
}
