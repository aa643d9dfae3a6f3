/*
 * Receives sheet selection changes as a JSON string from the web bridge. It passes the raw string,
 * plus the plain text and version parsed from it, to the sheet AI chat contract.
 */
package tortetro

import com.google.gson.Gson
import com.valreria.office.plugins.tortetro.TorteTroPlugin
import com.valreria.office.plugins.tortetro.SheetSelectionChangeData
import com.valreria.utils.logger.FLogger
import web.BridgeCallback
import web.BridgeHandler

class SheetSelectionChangeHandler(private val torteTroPlugin: TorteTroPlugin): BridgeHandler<String> {
    
    companion object {
        private const val TAG = "SheetSelectionChangeHandler"
    }
    
    override fun handle(data: String?, bridgeCallback: BridgeCallback?) {
        FLogger.i(TAG, "Got sheet selection change data: $data")
        // Null or malformed JSON gives null instead of throwing, so the contract still receives
        // the raw data, empty text and a null version.
        val sheetSelectionChangeData = runCatching { 
            val gson = Gson()
            gson.fromJson(data, SheetSelectionChangeData::class.java)
        }.getOrNull()
        torteTroPlugin.findSheetAIChatContract()?.onSheetSelectionChanged(
            data,
            sheetSelectionChangeData?.selected?.plainText ?: "",
            sheetSelectionChangeData?.spreadsheetVersion
        )
    }
}
