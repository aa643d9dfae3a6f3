package com.bytedance.ee.bear.middleground.permission.escape.model

import com.bytedance.ee.bear.middleground.permission.escape.request.ApprovalInstance
import com.bytedance.ee.bear.middleground.permission.escape.request.ApprovalUser

/** An approval definition: its code, detail, reviewers and copied users. */
data class ApprovalDef(
    val approvalCode: String?,
    val approvalDetail: String?,
    val reviewers: List<ApprovalUser>?,
    val ccUsers: List<ApprovalUser>?
)

/** The approval instances open on a document and the current user's own one. */
data class ApprovalList(
    val instances: List<ApprovalInstance>?,
    val myInstance: ApprovalInstance?
)

/** A document's escape rule with the context the approval is asked in. */
data class EscapeRuleBean(
    val token: String,
    val type: Int,
    val ownerId: String,
    val approvalDef: ApprovalDef,
    val ownerType: Int,
    val userName: String,
    val isWikiV2: Boolean,
    val permType: Int
)

/** A document's escape approvals. */
data class EscapeApprovalInfo(
    val token: String,
    val type: Int,
    val approvalList: ApprovalList
)
