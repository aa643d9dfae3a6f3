/*
 * Single-method callback that reports an integer result code, plus a nullable error message and a
 * nullable Bundle; a lambda can implement it.
 */
package passport.callback2

import android.os.Bundle

fun interface StepCallback {
    fun onResult(loginResult: Int, errorMsg: String?, bundle: Bundle?)
}
