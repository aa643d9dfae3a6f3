/*
 * Sends a single share-page open event carrying the subtitle, the file type and the module.
 */
package com.bytedance.ee.bear.middleground.permission

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** The documents' permission page views, to the program's analytics. */
object PermissionAnalytic {
    /** The share settings page of the document (its [subtitle] and [type]) was opened from [module]. */
    @JvmStatic
    fun reportShareOpen(subtitle: String?, type: Int, module: String) {
        // A null subtitle is sent as an empty string, so the key is always present.
        Statistics.sendEvent("ccm_permission_share_open", JSONObject().put("subtitle", subtitle.orEmpty()).put("file_type", type).put("module", module))
    }
}
