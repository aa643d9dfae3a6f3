/*
 * Stores per-record event params and merges them into each event's JSON without overriding any key
 * the event already set.
 */
package com.ss.android.lark.mm.statistics.hitpoint

import com.ss.android.lark.mm.module.detail.baseinfo.MmBaseInfo
import org.json.JSONObject

/**
 * The common params every minutes event of one record carries (its token); without a record,
 * none.
 */
class MmHitPointContext() {
    private val commonParams = HashMap<String, String>()

    constructor(baseInfo: MmBaseInfo) : this() {
        commonParams["object_token"] = baseInfo.objectToken
    }

    /** The event's params with the common ones added where the event sets none. */
    fun fill(params: JSONObject?): JSONObject {
        // Copying through toString leaves the caller's object unchanged. A null starts from an
        // empty object, so fill(null) yields only object_token.
        val result = JSONObject(params?.toString() ?: "{}")
        for ((key, value) in commonParams) {
            if (!result.has(key)) result.put(key, value)
        }
        return result
    }
}
