/*
 * A NetService request whose parse turns the response text into a DocumentListInfo. It adds one
 * Document per node object, copying the token, title, url and type fields.
 */
package selector.navigation

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.list.DocumentListInfo
import com.bytedance.ee.bear.list.dto.Document
import org.json.JSONObject

/**
 * Reads the recent folder paths answer: {"data": {"nodes": [{"token", "title", "url", "type"}]}}
 * into a document list, in the server's order; a body that is not JSON fails the request.
 */
class Passport : NetService.Request2<DocumentListInfo> {
    override fun parse(data: String): DocumentListInfo {
        val info = DocumentListInfo()
        // A body without data or nodes gives an empty list rather than an error; only text that is
        // not JSON makes the JSONObject constructor throw.
        val nodes = JSONObject(data).optJSONObject("data")?.optJSONArray("nodes") ?: return info
        for (i in 0 until nodes.length()) {
            // Entries that are not objects are skipped, so the list can be shorter than nodes.
            val node = nodes.optJSONObject(i) ?: continue
            info.documentList.add(Document().apply {
                // Missing keys become empty strings, and a missing type becomes 0.
                token = node.optString("token")
                title = node.optString("title")
                url = node.optString("url")
                type = node.optInt("type")
            })
        }
        return info
    }
}
