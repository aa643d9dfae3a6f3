/*
 * Extends BaseEntity for a check made with a unified operation. The scoped operation and type take
 * the string constants that EntityOperate and EntityType annotate, and FileBizDomain names the
 * scope's domain. The owner and the creator tenant are not constructor arguments: they are set
 * afterwards and stay null until then.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

import app.docs2.DocType2
import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityOperate
import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityType
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain

/**
 * A document entity to check with the unified operation: beside the entity, the operation under
 * its unified name, the token's own type, the scope the check is made in, and the file's owner and
 * creator tenant when known.
 */
class UniBaseEntity(
    token: String?,
    type: DocType2?,
    domain: BizDomain?,
    operate: String?,
    val uniOperation: String?,
    val tokenEntityType: DocType2?,
    val scopedFileBizDomain: FileBizDomain?,
    @EntityOperate val scopedEntityOperate: String?,
    @EntityType val scopedEntityType: String?,
) : BaseEntity(token, type, domain, operate) {
    var ownerUserId: String? = null
    var creatorTenantId: String? = null
}
