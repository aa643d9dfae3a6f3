/*
 * Parses the raw response string, returning a list or throwing on a server failure.
 */
package com.bytedance.ee.bear.list.folder

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.list.DocumentListInfo
import com.bytedance.ee.bear.list.dto.Document
import org.json.JSONObject

/**
 * Reads the answer to an entity created in the folder [folderToken] (a shortcut):
 * `{code, data: {entities: [{token, type, title, url}]}}` into a document list, in the server's
 * order. A code other than 0 is the server's error.
 */
class DeductionPageEvent(val folderToken: String?) : NetService.Request2<DocumentListInfo> {
    override fun parse(data: String): DocumentListInfo {
        val json = JSONObject(data)
        // A missing code reads as -1, so an answer without one counts as an error.
        val code = json.optInt("code", -1)
        if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
        val info = DocumentListInfo()
        // A missing data object or entities array gives an empty list, not an error.
        val entities = json.optJSONObject("data")?.optJSONArray("entities") ?: return info
        for (i in 0 until entities.length()) {
            // A non-object element is skipped, so the list may be shorter than the array.
            val entity = entities.optJSONObject(i) ?: continue
            info.documentList.add(Document().apply {
                // Missing keys become empty strings, and a missing type 0, so no parsed field is
                // null.
                token = entity.optString("token")
                type = entity.optInt("type")
                title = entity.optString("title")
                url = entity.optString("url")
            })
        }
        return info
    }
}
