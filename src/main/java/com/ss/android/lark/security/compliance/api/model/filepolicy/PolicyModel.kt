package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * One policy point to check: its key (e.g. file preview, download) and the entity it is about.
 */
class PolicyModel @JvmOverloads constructor(
    val pointKey: String,
    val entity: AuthEntity? = null,
)
