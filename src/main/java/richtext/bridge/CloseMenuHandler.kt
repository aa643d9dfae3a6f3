/*
 * Bridge handler that closes the selection menu when the page asks for it: it logs the payload and
 * calls ShowMenuHandler.dismiss, without using the bridge callback or the web view.
 */
package richtext.bridge

import bridge.BridgeCallback
import bridge.BridgeHandler
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.ss.android.lark.log.Log

class CloseMenuHandler(
    private val menuHandler: ShowMenuHandler
) : BridgeHandler<String, LarkWebView> {

    override fun handle(
        data: String?,
        callback: BridgeCallback,
        bridgeName: String?,
        jsbObject: LarkWebView?
    ) {
        Log.i("RichtextPreviewBridge", "AISelectionCloseMenuHandler : $data")
        menuHandler.dismiss()
    }
}
