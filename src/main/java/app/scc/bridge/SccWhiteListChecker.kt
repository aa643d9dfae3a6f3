/*
 * Decides whether a URL, possibly null, passes the SCC white list.
 */
package app.scc.bridge

/**
 * Scc白名单check接口
 */
interface SccWhiteListChecker {

    fun checkUrl(url: String?): Boolean
}
