/*
 * Contract for redirect handling: callers supply init info, test a Uri with isRedirectUri, and
 * call redirect, whose outcome arrives as onFail with a code or onSuccess.
 */
package redirect

import android.net.Uri

interface RedirectHandler {
    data class RedirectInitInfo(
        val appVersion: String?,
        val cdnSourceUrl: String? = null,
        val rtsNeedInit: Boolean? = true
    )
    fun setInitInfo(info: RedirectInitInfo)
    fun isRedirectUri(uri: Uri): Boolean
    fun redirect(input: String, callback: RedirectCallback): Boolean

    interface RedirectCallback {
        fun onFail(code: Int, msg: String?)
        fun onSuccess(msg: String)
    }
}
