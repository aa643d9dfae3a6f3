/*
 * Keeps a private field pointing at the global plugin registry object.
 */
package wellaren.factory

import com.ss.android.lark.wellaren.facade.plugins.PluginRegistry

object PluginHolder {

    /**
     * 全局插件管理
     */
    private val plugin = PluginRegistry
}
