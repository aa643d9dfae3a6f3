package com.ss.android.lark.passport.signinsdk_api.account

/**
 * The tenant a user belongs to as the sign-in SDK hands it out: its id, name, code and brand.
 */
data class TenantInfo(
    val tenantId: String,
    val tenantName: String? = null,
    val tenantCode: String? = null,
    val tenantBrand: String? = null,
)
