/*
 * Logs each GaltaRenLynxLifecycle callback under the subclass's tag, and also reports events to
 * GaltaNorManager for three of them. onLoadFail and onLoadUriSuccess both send
 * "galtanor_annie_lynx_card_load_result", told apart by success 0 or 1, while onReceivedError
 * sends "galtanor_annie_lynx_card_error". The one piece of state, lastUrl, is written by
 * onLoadStart and read by onReceivedError, because the error callback gets no URI of its own, so
 * an error is attributed to whichever load started most recently on this instance.
 */
package webviewbridge

import android.net.Uri
import app.annie.lynx.GaltaRenLynxLifecycle
import app.annie.lynx.GaltaRenLynxView2
import app.annie.lynx.LynxError2
import app.log5.Logger2
import com.android.ttcjpaysdk.base.GaltaNorManager
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.base.ktextension.select
import org.json.JSONObject

abstract class AbstractLynxLoadListener : GaltaRenLynxLifecycle {
    /**
     * Most recent URI passed to onLoadStart, and null until the first load starts; in that case
     * onReceivedError reports the string "null" as its url, because Kotlin's toString on a null
     * reference gives that text.
     */
    private var lastUrl: Uri? = null

    /**
     * Supplied by each subclass and used both as the log tag and as the "tag" field of all three
     * reported events, which keeps events from different listeners apart.
     */
    abstract val tag: String

    override fun shouldRedirectImageUrl(url: String?): String? {
        Logger2.i2(tag, "shouldRedirectImageUrl-" + url.orEmpty())
        // Returns null for every URL after logging it, so this listener supplies no replacement
        // image address.
        return null
    }

    override fun onTimingReport(timingInfo: Map<String, Any>?) {
        Logger2.i2(tag, "onRuntimeReady-timingInfo: $timingInfo")
    }

    override fun onTimingUpdate(timingInfo: Map<String, Any>?, updateTiming: Map<String, Long>?, flag: String?) {
        Logger2.i2(tag, "onTimingUpdate-flag: $flag, timingInfo: $timingInfo, updateTiming: $updateTiming")
    }

    override fun onJsbCallError(module: String?, method: String?, code: Int) {
        Logger2.i2(tag, "shouldRedirectImageUrl-module: $module ,method: $method , error_code: $code")
    }

    override fun onLoadStart(uri: Uri, view: GaltaRenLynxView2?) {
        Logger2.i2(tag, "onLoadStart-$uri")
        lastUrl = uri
    }

    override fun onDataUpdated(view: GaltaRenLynxView2?) {
        Logger2.i2(tag, "onDataUpdated")
    }

    override fun onUpdatePerfReady(view: GaltaRenLynxView2?, perfMetrics: JSONObject?) {
        Logger2.i2(tag, "onUpdatePerfReady")
    }

    override fun onPageUpdate(view: GaltaRenLynxView2?) {
        Logger2.i2(tag, "onPageUpdate")
    }

    override fun onLoadFail(uri: Uri, error: Throwable, view: GaltaRenLynxView2?) {
        Logger2.e2(tag, "onLoadFail-$uri", error)
        GaltaNorManager.getInstance().reportEvent(
            "galtanor_annie_lynx_card_load_result",
            JSONObject().apply {
                putSafely("tag", tag)
                putSafely("url", uri.toString())
                // success is 0 here and 1 in onLoadUriSuccess, and error_msg comes from the
                // Throwable's message, which may be null.
                putSafely("success", 0)
                putSafely("error_msg", error.message)
            }
        )
    }

    override fun onFirstScreen(view: GaltaRenLynxView2?) {
        Logger2.i2(tag, "onFirstScreen")
    }

    override fun onLoadFailed(view: GaltaRenLynxView2?, error: LynxError2?) {
        Logger2.e3(tag, "onLoadFailed: error_code: ${error?.code} error_msg: ${error?.message}")
    }

    override fun onLoadUriSuccess(uri: Uri?, view: GaltaRenLynxView2?) {
        Logger2.i2(tag, "onLoadUriSuccess-$uri")
        GaltaNorManager.getInstance().reportEvent(
            "galtanor_annie_lynx_card_load_result",
            JSONObject().apply {
                putSafely("tag", tag)
                // uri is nullable in this callback, so a missing uri is recorded as the string
                // "null".
                putSafely("url", uri.toString())
                putSafely("success", 1)
                putSafely("error_msg", "success")
            }
        )
    }

    override fun onFirstLoadPerfReady(view: GaltaRenLynxView2?, perfMetrics: JSONObject?) {
        Logger2.i2(tag, "onFirstLoadPerfReady")
    }

    override fun onPageStart(view: GaltaRenLynxView2?, url: String?) {
        Logger2.i2(tag, "onPageStart-" + url.orEmpty())
    }

    override fun onReceivedError(view: GaltaRenLynxView2?, error: LynxError2?) {
        // is_fatal in the log is the negation of isRecoverable(): true for an unrecoverable error,
        // false for a recoverable one, and null when error is null.
        Logger2.e3(
            tag,
            "onReceivedError: is_fatal: ${error?.isRecoverable()?.not()} error_code: ${error?.code} error_msg: ${error?.message}"
        )
        GaltaNorManager.getInstance().reportEvent(
            "galtanor_annie_lynx_card_error",
            JSONObject().apply {
                putSafely("tag", tag)
                putSafely("url", lastUrl.toString())
                putSafely("error_code", error?.code)
                putSafely("error_msg", error?.message)
                // The is_fatal field is 0 for a recoverable error and 1 otherwise, or null when there
                // is no error.
                putSafely("is_fatal", error?.isRecoverable()?.select(0, 1))
            }
        )
    }

    override fun onRuntimeReady(view: GaltaRenLynxView2?) {
        Logger2.i2(tag, "onRuntimeReady")
    }

    companion object
}
