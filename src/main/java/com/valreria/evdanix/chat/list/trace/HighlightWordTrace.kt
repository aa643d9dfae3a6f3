/*
 * Decides whether a highlight show event is reported, using a process-wide set of the scene,
 * message and key triples already seen. It also sorts links by their URI scheme.
 */
package com.valreria.evdanix.chat.list.trace

import android.net.Uri
import com.valreria.evdanix.chat.api.MessageAdapter2

/** The show events of an answer's highlighted words and links: each reported once per message and key. */
object HighlightWordTrace {
    private val reported = HashSet<String>()

    fun isHttpLink(url: String?): Boolean {
        val scheme = url?.let { runCatching { Uri.parse(it).scheme }.getOrNull() }?.lowercase()
        return scheme == "http" || scheme == "https"
    }

    /** Runs [report] unless it already ran for this scene, message and key. */
    @Synchronized
    fun reportOnce(scene: HighlightWordShowScene, adapter: MessageAdapter2?, messageId: String?, key: String, report: () -> Unit) {
        // add() is false for a triple already present, so report runs once per triple; a null
        // message id becomes the text null, so all such reports for one scene and key share one
        // slot.
        if (reported.add("$scene|$messageId|$key")) {
            report()
        }
    }

    /** The kind of a link as events name it: "web" for http(s), "app" for an in-app link, "other". */
    fun getLinkType(url: String?): String {
        if (isHttpLink(url)) return "web"
        val scheme = url?.let { runCatching { Uri.parse(it).scheme }.getOrNull() }
        return if (scheme == "sslocal" || scheme == "coco") "app" else "other"
    }
}
