/*
 * Turns the JavaScript reply to a click pass-through query into a Boolean hit flag, logs it, and
 * passes it to the caller.
 */
package vc.webview.fishbone

import android.webkit.ValueCallback

import com.bytedance.ee.larkwebview.base.LarkWebView
import com.ss.vc.base.platform.impl.Logger

internal class ClickPassThroughCallback(
    private val x: Int,
    private val y: Int,
    private val view: LarkWebView?,
    private val callback: (Boolean) -> Unit
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        handleHitResult(value)
    }

    private fun handleHitResult(value: String?) {
        // A null reply, or any text other than "true" after trimming, counts as no hit.
        val hit = value?.trim()?.toBoolean() ?: false
        Logger.t("FishBoneUtil", "[notifyWebClickPassThrough]", "x = $x, y = $y, hit = $hit, fishboneView = $view")
        callback.invoke(hit)
    }
}
