/*
 * View contract with one generic result method and one code-and-message error method.
 */
package verify.callback

import app.mvp4.BaseView2

interface VerifyBaseCallback : BaseView2 {
    fun <T> onResult(result: T)
    fun onError(code: String, message: String)
}
