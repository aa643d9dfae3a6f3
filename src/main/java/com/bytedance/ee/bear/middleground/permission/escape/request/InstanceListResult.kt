/*
 * Gson fills InstanceListResult with the document's open approval instances and the user's own.
 * Each one is an ApprovalInstance with a code and a status, and missing keys leave null.
 */
package com.bytedance.ee.bear.middleground.permission.escape.request

import com.google.gson.annotations.SerializedName

/** The approval instances open on a document, and the current user's own one. */
class InstanceListResult {
    @SerializedName("instances")
    var instances: List<ApprovalInstance>? = null

    @SerializedName("my_instance")
    var myInstance: ApprovalInstance? = null
}

/** One approval instance: its code and status. */
class ApprovalInstance {
    @SerializedName("instance_code")
    var instanceCode: String? = null

    /**
     * Stays 0 when the response has no "status".
     */
    @SerializedName("status")
    var status: Int = 0
}
