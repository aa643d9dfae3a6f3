/*
 * Every callback has an empty default body, so a listener overrides only the events it needs. The
 * image hook alone returns a value.
 */
package app.annie.lynx

import android.net.Uri
import org.json.JSONObject

/** What a Lynx card of the payment pages tells its listener while it loads and runs. */
interface GaltaRenLynxLifecycle {
    /**
     * The only hook with a result; the default returns null whatever the URL.
     */
    fun shouldRedirectImageUrl(url: String?): String? = null
    fun onTimingReport(timingInfo: Map<String, Any>?) {}
    fun onTimingUpdate(timingInfo: Map<String, Any>?, updateTiming: Map<String, Long>?, flag: String?) {}
    fun onJsbCallError(module: String?, method: String?, code: Int) {}
    fun onLoadStart(uri: Uri, view: GaltaRenLynxView2?) {}
    fun onDataUpdated(view: GaltaRenLynxView2?) {}
    fun onUpdatePerfReady(view: GaltaRenLynxView2?, perfMetrics: JSONObject?) {}
    fun onPageUpdate(view: GaltaRenLynxView2?) {}
    /**
     * There are two failure hooks: this one takes the URI and a Throwable, and onLoadFailed takes
     * the view and a LynxError2. A listener that wants both cases overrides both.
     */
    fun onLoadFail(uri: Uri, error: Throwable, view: GaltaRenLynxView2?) {}
    fun onFirstScreen(view: GaltaRenLynxView2?) {}
    fun onLoadFailed(view: GaltaRenLynxView2?, error: LynxError2?) {}
    fun onLoadUriSuccess(uri: Uri?, view: GaltaRenLynxView2?) {}
    fun onFirstLoadPerfReady(view: GaltaRenLynxView2?, perfMetrics: JSONObject?) {}
    fun onPageStart(view: GaltaRenLynxView2?, url: String?) {}
    fun onReceivedError(view: GaltaRenLynxView2?, error: LynxError2?) {}
    fun onRuntimeReady(view: GaltaRenLynxView2?) {}
}
