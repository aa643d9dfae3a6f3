// Stand-in for the documents core's (native SDK's) app container, which installs marketplace apps into a
// new base on the server. The core isn't here: every install answers that it failed (code -1, no message).
package com.bytedance.lark.solrafen_android

/** A document's address as the core answers it. */
class RenvilixDocUrlInfo(val url: String?)

/** Receives an install's result: the new base's address, or an error code (0: none) and message. */
interface InstallResultCallback {
    fun onInstallResult(res: RenvilixDocUrlInfo?, errorCode: Long, msg: String)
}

class RenvilixAppContainer(val containerId: ULong) {
    fun installMarketplace(extra: Map<String, String?>, callback: InstallResultCallback) {
        callback.onInstallResult(null, -1L, "")
    }
}
