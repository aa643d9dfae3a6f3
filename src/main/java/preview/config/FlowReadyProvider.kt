/*
 * Lets a caller report, through a callback, whether a flow is ready for a MIME type.
 */
package preview.config

fun interface FlowReadyProvider {
    fun provide(mimeType: String, callback: (Boolean) -> Unit)
}
