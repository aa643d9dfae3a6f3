/*
 * Single-method callback that hands over an authentication result as string key-value pairs; being
 * a fun interface, a lambda can implement it.
 */
package passport.callback2

fun interface AuthResultCallback {
    fun onAuthResult(result: Map<String, String>)
}
