/*
 * Switch for SCC, queried and reset through TTWebSdkBridge.
 */
package app.scc.bridge

interface SccBridge {

    fun isEnabled(): Boolean

    fun reset()

}
