/*
 * Lets a host wrap a WelsaNixView's text action-mode callback and receive page events as type and
 * data strings.
 */
package welsanix

import android.view.ActionMode
import com.ss.android.lark.officewebview.base.WelsaNixView

interface WelsaNixViewActionCallback {
    fun wrapActionModeCallback(webView: WelsaNixView, callback : ActionMode.Callback) : ActionMode.Callback
    fun notifyPageEvent(type : String, data : String)

}
