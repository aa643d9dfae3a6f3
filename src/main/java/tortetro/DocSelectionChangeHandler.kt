/*
 * Receives document selection changes from the web bridge. It stores each payload on the plugin
 * and notifies the document AI chat contract only when the selected text changes.
 */
package tortetro

import com.valreria.office.plugins.tortetro.TorteTroPlugin
import com.valreria.office.plugins.tortetro.SelectChangeData
import com.valreria.utils.logger.FLogger
import web.BridgeCallback
import web.BridgeHandler

class DocSelectionChangeHandler(private val torteTroPlugin: TorteTroPlugin): BridgeHandler<SelectChangeData> {
    
    companion object {
        private const val TAG = "DocSelectionChangeHandler"
    }
    
    override fun handle(data: SelectChangeData?, bridgeCallback: BridgeCallback?) {
        FLogger.i(TAG, "Selected text changed, text length: ${data?.text?.length}")
        torteTroPlugin.updateSelectedData(data)
        // Changes to other fields alone cause no notification. Null data counts as a change
        // whenever cached text exists.
        if (torteTroPlugin.cachedSelectedText != data?.text) {
            torteTroPlugin.updateSelectedText(data?.text, data?.wholeText)
            torteTroPlugin.findDocxAIChatContract()?.onSelectionChanged(data?.plainText, data?.wholeText)
        }
    }
}
