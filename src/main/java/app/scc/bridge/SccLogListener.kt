/*
 * Callbacks for SCC events, blocked pages and resumed pages, each keyed by URL.
 */
package app.scc.bridge

interface SccLogListener {
    fun onResumePage(url: String)

    fun onEvent(url: String, event: String?, label: String?, detail: String?)

    fun onBlockPage(url: String)
}
