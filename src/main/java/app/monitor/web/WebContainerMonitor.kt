/*
 * Sends one event per menu view, reporting a null url as empty and joining the menu keys with
 * commas, then flushes at once.
 */
package app.monitor.web

import com.ss.android.lark.evbevex.service.EvbeVex

/** The web container's reports. */
object WebContainerMonitor {
    /** The menu was shown for [url] with the items [menuKeys], in their order. */
    @JvmStatic
    fun reportMenuView(url: String?, menuKeys: List<String>) {
        EvbeVex("wb_container_menu_view")
            .addCategoryValue("url", url ?: "")
            .addCategoryValue("menu_keys", menuKeys.joinToString(","))
            .flush()
    }
}
