/*
 * Bridge handler for long presses on the page: it logs the payload and triggers a short vibration
 * of 30 through VibratorHelper, using the web view's context.
 */
package richtext.bridge

import bridge.BridgeCallback
import bridge.BridgeHandler
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.ss.android.lark.inline.ai.utils.VibratorHelper
import com.ss.android.lark.log.Log

class LongPressHandler : BridgeHandler<String, LarkWebView> {

    override fun handle(
        data: String?,
        callback: BridgeCallback,
        bridgeName: String?,
        jsbObject: LarkWebView?
    ) {
        Log.i("RichtextPreviewBridge", "AISelectionLongPressHandler : $data")
        // Without a web view there is no context, so nothing vibrates.
        if (jsbObject != null) {
            VibratorHelper.vibrate(jsbObject.context, 30L)
        }
    }
}
