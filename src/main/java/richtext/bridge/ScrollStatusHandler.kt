/*
 * Bridge handler that lets the page turn scrolling of the native web view on or off by passing a
 * ScrollEnable flag to an optional EnableCallback.
 */
package richtext.bridge

import bridge.BridgeCallback
import bridge.BridgeHandler
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.ss.android.lark.inline.ai.ui.richtext.NSCLarkWebView
import com.ss.android.lark.inline.ai.ui.richtext.selection.ScrollEnable
import com.ss.android.lark.log.Log

class ScrollStatusHandler(
    private val callback: NSCLarkWebView.EnableCallback?
) : BridgeHandler<ScrollEnable, LarkWebView> {

    override fun handle(
        data: ScrollEnable?,
        callback: BridgeCallback,
        bridgeName: String?,
        jsbObject: LarkWebView?
    ) {
        Log.i("RichtextPreviewBridge", "AISelectionScrollStatusHandler : $data")
        // A null payload changes nothing; 0 disables scrolling, while 1 and any other value enable
        // it, so 2 also enables.
        data?.let {
            when (it.scrollEnable) {
                0 -> {
                    // The this. prefix reaches the constructor's EnableCallback, because the
                    // handle parameter named callback shadows it.
                    this.callback?.setEnable(false)
                }
                1 -> {
                    this.callback?.setEnable(true)
                }
                else -> this.callback?.setEnable(true)
            }
        }
    }
}
