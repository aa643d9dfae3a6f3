// Stand-in for the resource loader SDK (com.bytedance.forest): loads a resource by url from the
// offline packages kept under [localRoot] (one folder a channel). There is no server, so an
// online-only request fails.
package com.bytedance.forest

import com.bytedance.forest.model.RequestParams
import com.bytedance.forest.model.Response
import com.bytedance.forest.model.SyncRequest
import java.io.File

class Forest(private val localRoot: File) {
    fun createSyncRequest(url: String, params: RequestParams): SyncRequest? =
        if (url.isEmpty()) null else SyncRequest { load(url, params) }

    private fun load(url: String, params: RequestParams): Response {
        if (params.onlyOnline) {
            return Response(false, "no network loader", null, 0L, "cdn")
        }
        val file = File(localRoot, url)
        if (!file.isFile) {
            return Response(false, "no local package for $url", null, 0L, "gecko")
        }
        return Response(true, null, file.readBytes(), file.lastModified(), "gecko")
    }
}
