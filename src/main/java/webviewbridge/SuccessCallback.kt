/*
 * Declared as a fun interface, so a no-argument lambda can be passed wherever a SuccessCallback is
 * expected.
 */
package webviewbridge

fun interface SuccessCallback {
    fun onSuccess()
}
