/*
 * Gathers the parameters of one compliance check. The primary constructor fills the file and the
 * policy point, and the chat fields (message, chat, chat type, sender user) are set afterwards.
 * The one-argument constructor builds a stand-alone entity that only carries shouldCheck.
 */
package com.bytedance.ee.bear.middleground.permission.permsdkimpl.model

import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityOperate
import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityType
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain

/**
 * What the compliance (CAC) check asks the file policies: the policy point, the file (token, type,
 * domain), its sender, owner and creator tenant, and for a chat's file its message and chat.
 * [shouldCheck] false: the request needs no check.
 */
class CacParamEntity(
    val token: String?,
    val type: Int,
    @EntityOperate val operation: String,
    val domain: FileBizDomain,
    val senderTenantId: Long,
    val ownerUserId: String?,
    val creatorTenantId: String?,
    val tokenEntityType: Int?,
    val isAdd: Boolean,
    val scopedFileBizDomain: FileBizDomain? = null,
    @EntityOperate val scopedEntityOperate: String? = null,
    @EntityType val scopedEntityType: String? = null,
) {
    var shouldCheck: Boolean = true
    var msgId: String? = null
    var chatID: Long? = null
    var chatType: Long? = null
    var senderUserId: Long? = null

    /**
     * Every other field gets a fixed blank: null token, type -1, empty operation,
     * FileBizDomainUNKNOWN, sender tenant 0 and isAdd false. For example, CacParamEntity(false)
     * marks a request that needs no check.
     */
    constructor(shouldCheck: Boolean) : this(null, -1, "", FileBizDomain.FileBizDomainUNKNOWN, 0L, null, null, null, false) {
        this.shouldCheck = shouldCheck
    }

    /**
     * Leaves out the token and the sender and owner ids.
     */
    override fun toString(): String = "CacParamEntity(op=$operation, domain=$domain, type=$type, check=$shouldCheck)"
}
