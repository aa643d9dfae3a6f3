/*
 * Passes the slides selection JSON string from the web bridge to the slides AI chat contract
 * unparsed. If no contract is found, it only logs.
 */
package tortetro

import com.valreria.office.plugins.tortetro.TorteTroPlugin
import com.valreria.utils.logger.FLogger
import web.BridgeCallback
import web.BridgeHandler

class SlidesSelectionChangeHandler(private val torteTroPlugin: TorteTroPlugin): BridgeHandler<String> {
    
    companion object {
        private const val TAG = "SlidesSelectionChangeHandler"
    }
    
    override fun handle(data: String?, bridgeCallback: BridgeCallback?) {
        FLogger.i(TAG, "Got slides selection change data: $data")
        torteTroPlugin.findSlidesAIChatContract()?.onSlidesSelectionChanged(data)
    }
}
