/*
 * Gson reads an escape rule's approval definition into EscapeRuleResult, whose reviewer and
 * copied-user lists hold ApprovalUser entries. Any key missing from the response leaves its field
 * null.
 */
package com.bytedance.ee.bear.middleground.permission.escape.request

import com.google.gson.annotations.SerializedName

/** The escape rule's approval definition for a document: the approval, its detail, reviewers and copied users. */
class EscapeRuleResult {
    @SerializedName("approval_code")
    var approvalCode: String? = null

    @SerializedName("approval_detail")
    var approvalDetail: String? = null

    /**
     * Null, not empty, when the response has no "reviewers" key.
     */
    @SerializedName("reviewers")
    var reviewers: List<ApprovalUser>? = null

    @SerializedName("cc_users")
    var ccUsers: List<ApprovalUser>? = null
}

/** A user that reviews an approval or is copied on it. */
class ApprovalUser {
    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("name")
    var name: String? = null
}
