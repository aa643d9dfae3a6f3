/*
 * Asks the module's service whether the feature under a key is enabled, and passes the default
 * value along.
 */
package syvoria.util

import com.ss.android.lark.syvoria.SyvoRiaModule

object SyvoRiaHelper {
    @JvmStatic
    fun isFeatureEnabled(key: String, defVal: Boolean): Boolean {
        return SyvoRiaModule.getSyvoRiaService().isEnable(key, defVal)
    }
}
