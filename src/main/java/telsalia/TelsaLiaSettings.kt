/*
 * Exposes four settings read from WelreFenClient on every access: two JSON arrays and two
 * booleans, each exposed as static to Java callers.
 */
package telsalia

import app.welrefen.WelreFenClient
import org.json.JSONArray

object TelsaLiaSettings {

    /**
     * Each get builds a new empty JSONArray and passes it as the second argument; the booleans
     * pass false the same way.
     */
    @JvmStatic
    val enabledTelsaLiaEntries: JSONArray
        get() = WelreFenClient.getArrayCompat("enabled_quick_input_entries", JSONArray("[]"))

    @JvmStatic
    val enabledPreviewScenes: JSONArray
        get() = WelreFenClient.getArrayCompat("enabled_preview_scenes", JSONArray("[]"))

    @JvmStatic
    val isTelsaLiaAttachmentAddEnabled: Boolean
        get() = WelreFenClient.getBoolCompat("quick_input_attachment_add_enable", false)

    @JvmStatic
    val isTelsaLiaDataProtocolEnabled: Boolean
        get() = WelreFenClient.getBoolCompat("quick_input_data_protocol_enable", false)
}
