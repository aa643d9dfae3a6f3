/*
 * Holds the SCC bridge and the extension factory that other code installs. Before setSccBridge,
 * isSccEnabled returns false and reset does nothing. TTWebExtensionBridge reads the factory only
 * when it is created.
 */
package app.scc.bridge

import android.webkit.WebView
import com.ss.android.lark.log.Log

object TTWebSdkBridge {

    private var sccBridge: SccBridge? = null
    private var extensionFactory: ((WebView) -> SccExtraSceneSetter)? = null

    fun isSccEnabled(): Boolean = sccBridge?.isEnabled() ?: false

    fun getExtensionFactory() = extensionFactory

    fun setExtensionFactory(factory: (WebView) -> SccExtraSceneSetter) {
        Log.i("TTWebSdkBridge", "setRealTTExtension")
        extensionFactory = factory
    }

    fun setSccBridge(bridge: SccBridge) {
        Log.i("TTWebSdkBridge", "setSccBridge")
        sccBridge = bridge
    }

    fun reset() {
        sccBridge?.reset()
    }
}
