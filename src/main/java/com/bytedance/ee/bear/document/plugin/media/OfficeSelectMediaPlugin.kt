/*
 * Turns picked media items into one JSON payload and sends it to the page's web side through the
 * host's bridge, under a fixed handler name.
 */
package com.bytedance.ee.bear.document.plugin.media

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.api.toolbar.media.impl.SelectedMediaItem
import com.ss.android.lark.chameleon.pluginapi.ChameleonPluginHost

/** The office page's plugin that puts picked pictures and videos into the document, through the page's web side. */
class OfficeSelectMediaPlugin(private val host: ChameleonPluginHost) {
    fun insertMedias(items: List<SelectedMediaItem>) {
        // An empty pick sends nothing to the page.
        if (items.isEmpty()) return
        val medias = JSONArray()
        items.forEach {
            // The item's mediaFile goes out under the key path, and src may be null.
            medias.add(
                JSONObject()
                    .fluentPut("contentType", it.contentType).fluentPut("uuid", it.uuid).fluentPut("src", it.src)
                    .fluentPut("path", it.mediaFile).fluentPut("width", it.width).fluentPut("height", it.height)
                    .fluentPut("duration", it.duration).fluentPut("fileSize", it.fileSize).fluentPut("fileName", it.fileName)
            )
        }
        // Sent with no response callback, so the outcome of the insertion is not seen here.
        host.web.bridge.callHandler(EVENT, JSONObject().fluentPut("medias", medias), null)
    }

    companion object {
        const val EVENT = "biz.util.insertMedias"
    }
}
