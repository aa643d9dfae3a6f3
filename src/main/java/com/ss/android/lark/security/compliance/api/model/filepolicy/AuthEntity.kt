package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * What a policy is checked for: the entity (its type and id, e.g. a file), the operation on it,
 * and the business it belongs to.
 */
class AuthEntity @JvmOverloads constructor(
    @EntityType val entityType: String,
    val entityId: String? = null,
    val operation: String? = null,
    val bizDomain: FileBizDomain = FileBizDomain.FileBizDomainUNKNOWN,
)
