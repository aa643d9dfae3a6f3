/*
 * Reports whether the plugin-to-extension feature switch is on, asking the SyvoRia service anew on
 * each call.
 */
package webcontext

import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.log.Log

object WebContainerPluginToExtensionUtils {
    private var loggered = false

    fun isPluginToExtensionEnabled(): Boolean{
        val enable = SyvoRiaModule.getSyvoRiaService().isEnable("openplatform.webcontainer.plugin.to.extension")
        // Only the first call logs the value; later calls still query the service but stay silent.
        if (!loggered){
            Log.i("WebContainerPluginToExtensionUtils", "openplatform.webcontainer.plugin.to.extension is $enable" )
            loggered = true
        }
        return enable
    }

}
