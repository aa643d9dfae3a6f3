/*
 * Sets an extra SCC scene string; TTWebExtensionBridge implements it.
 */
package app.scc.bridge

interface SccExtraSceneSetter {

    fun setSccExtraScene(scene: String)

}
