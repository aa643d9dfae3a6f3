/*
 * Supplies the app's route whitelist through the StringListProvider interface, as one list of
 * route path strings. Two fixed lists are declared, merged once into a combined list when the
 * object is first used, and that combined list is returned to callers.
 */
package route.whitelist

import com.valreria.platform.api.StringListProvider

object FlowRouteWhitelist : StringListProvider {
    /**
     * Paths here keep their listed order and come first in the combined list.
     */
    private val flowRoutes = listOf(
        "//flow/table_block_detail",
        "//flow/single_tts_speaker_setting",
        "//flow/plugin_detail",
        "//flow/plugin_list",
        "//flow/chat_page",
        "//flow/create_new_conversation",
        "//flow/chat",
        "//chat_page",
        "//flow/chat_page_bridge",
        "//flow/chat_debug",
        "//flow/ltm_settings",
        "//flow/chat_loading",
        "//flow/chat_search",
        "//flow/code_block_detail",
        "//flow/combine_search",
        "//flow/chat_setting",
        "//flow/app_setting",
        "//flow/model_settings",
        "//flow/camera/scan",
        "//flow/deep_research",
        "//flow/deep_research_process",
        "//flow/deep_search",
        "//flow/file_preview",
        "//flow/edit_instruction",
        "//flow/instruction_half_independent_page",
        "//flow/instruction_independent_page",
        "//flow/image_edit/remove",
        "//flow/slides_generate_image",
        "//flow/webview",
        "//webview",
        "//webview_native_nav",
        "//flow/applet_dispatch",
        "//flow/aggregate_search",
        "//flow/debug_image_loader",
        "//flow/debug_tt_protector",
        "//flow/float_window_debug",
        "//flow/bootprotector_debug",
        "//lynx_page",
        "//lynxview",
        "//lynxview_popup",
        "//flow/lynx_preview",
        "//flow/applet",
        "//applet",
        "//flow/audio_debug",
        "//flow/memory_debug",
        "//flow/lynx_preview",
        "//debug/stream",
        "//debug/markdown_input",
        "//debug/markdown_preview",
        "//flow/router_debug",
        "//flow/camera_debug",
        "//flow/ota_update",
        "//flow/input_debug")
    /**
     * Realtime chat routes are kept apart from the flow routes and are appended after them.
     */
    private val realtimeRoutes = listOf("//flow/realtime_chat")

    private val allRoutes = mutableListOf<String>()

    /**
     * The property initializers above run first, in declaration order, so both source lists are
     * already filled when this block merges them.
     */
    init {
        allRoutes.apply {
            addAll(flowRoutes)
            addAll(realtimeRoutes)
        }
    }

    /**
     * Returns the list built in init, not a fresh one, so it holds every flow route followed by
     * the realtime route.
     */
    override fun getStringList(): List<String> {
        return allRoutes
    }
}
