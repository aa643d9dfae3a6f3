/*
 * A null name is refused at once. Any other name is allowed exactly when BridgeApiNames.apiNames
 * contains it.
 */
package api.whitelist

import app.bridge20.BridgeApiNames

/** The open APIs a web page may call without an authorization check: the program's bridge API names. */
object ApiWhitelist {
    @JvmStatic
    fun isAllowed(apiName: String?): Boolean = apiName != null && BridgeApiNames.apiNames.contains(apiName)
}
