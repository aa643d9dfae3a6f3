/*
 * Two-outcome result callback, success or an integer error code, taken by the device connect and
 * bind calls.
 */
package synoren

interface ResultCallback2 {

    fun onSuccess()

    fun onError(code: Int)
}
