// Stand-in for the web content policy SDK's config base (com.bytedance.ies.argus.bean.config): a
// config package stamped with the time it was made, and the package version it was read from.
package com.bytedance.ies.argus.bean.config

import com.bytedance.forest.model.Response
import org.json.JSONObject

open class TimestampedConfig {
    var createTimeStamp: Long? = null
    var packageVersion: Long = 0L
    var packageSource: String? = null

    /** Copies the package version and where it was read from off the loader's [response]. */
    fun populateFromResponse(response: Response) {
        packageVersion = response.version
        packageSource = response.from
    }

    companion object {
        const val KEY_CREATE_TIMESTAMP = "createTimeStamp"

        /** Whether [json] carries the same stamp as [exist]; a missing stamp on either side differs. */
        fun isSameTimestamp(exist: Long?, json: JSONObject): Boolean {
            if (exist == null || !json.has(KEY_CREATE_TIMESTAMP)) return false
            return json.optLong(KEY_CREATE_TIMESTAMP) == exist
        }
    }
}

/** The rules that web content is checked against. */
class ContentVerifyRulesModel : TimestampedConfig()

/** The page-side (web or Lynx) policy config. */
class ArgusFeConfigModel : TimestampedConfig()
