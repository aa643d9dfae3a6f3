/*
 * The headers may be null; each header name maps to all of its values.
 */
package app.headers

/** Hears the headers of the domain config answers, as they arrive. */
interface HeadersCallback {
    fun onHeadersReceived(headers: Map<String, List<String>>?)
}
