/*
 * Supplies a fixed render configuration that maps the drive_file_block_v2 component to the embed
 * render type, and picks a same-layer render mode from five boolean switches.
 */
package webview.samerender

import renderconfig.DebugConfigJson
import renderconfig.DebugListener
import com.bytedance.ee.bear.document.webservice.SameRenderMode
import com.bytedance.ee.lark.nativecomponent.core.config.RenderTypes

/**
 * 同层渲染配置与模式判断
 */
object SameRenderHelper {

    fun getRenderConfig(): DebugListener {
        return createRenderConfig()
    }

    private fun createRenderConfig(): DebugListener {
        return object : DebugListener {
            override fun getUrl(): String? {
                return null
            }

            override fun getConfigJson(): String {
                val render = mapOf("drive_file_block_v2" to listOf(RenderTypes.EMBED))
                return DebugConfigJson.toJson(render)
            }
        }
    }

    fun resolveSameRenderMode(
        useLarkForceOff: Boolean,
        useLarkEnabled: Boolean,
        enableEmbed: Boolean,
        isEmbedPluginEnabled: Boolean,
        notUseLarkWebKit: Boolean
    ): SameRenderMode {
        // Branch order matters: force-off or a disabled switch wins first, and embed needs both
        // flags. Otherwise a device without the Lark WebKit gets DISABLED, else SANDWICH. Example:
        // enabled, embed on, plugin off and Lark WebKit in use gives SANDWICH.
        return when {
            useLarkForceOff || !useLarkEnabled -> SameRenderMode.DISABLED
            isEmbedPluginEnabled && enableEmbed -> SameRenderMode.EMBED
            notUseLarkWebKit -> SameRenderMode.DISABLED
            else -> SameRenderMode.SANDWICH
        }
    }
}
