// Stand-in for the hybrid container SDK's page context (com.bytedance.ies.bullet.core): the page's
// session id and the url it was opened with ([a0] gives the latter).
package com.bytedance.ies.bullet.core

import android.net.Uri

class BulletContext(val sessionId: String, originUrl: Uri) {
    private val schemaData = SchemaData(originUrl)

    fun a0(): SchemaData = schemaData

    class SchemaData(val originUrl: Uri)
}
