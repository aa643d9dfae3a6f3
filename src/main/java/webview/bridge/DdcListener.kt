/*
 * Both calls pass the script's text as non-null strings.
 */
package webview.bridge

/** Receives what a page's device-data script sends: the collected info, and its answer to a call. */
interface DdcListener {
    fun onCollectDdcInfo(info: String)

    fun onDdcCallback(result: String)
}
