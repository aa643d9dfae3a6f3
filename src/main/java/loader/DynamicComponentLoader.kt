/*
 * Fetches a dynamic component's bytes by URL and reports them through a single callback.
 */
package loader

/** Loads the bytes of a Lynx page's dynamic component from its URL. */
interface DynamicComponentLoader {
    /** Answers once: the bytes, or the error that stopped the load. */
    fun interface Callback {
        fun onResult(data: ByteArray?, error: Throwable?)
    }

    fun loadDynamicComponent(url: String?, callback: Callback)
}
