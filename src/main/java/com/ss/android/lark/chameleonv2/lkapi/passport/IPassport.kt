package com.ss.android.lark.chameleonv2.lkapi.passport

/** What the passport's bridge API tells a page of the signed-in user, as the page reads it (JSON). */
interface IPassport {

    /** The user's tenant: its names by locale ("en-US", "zh-CN", "ja-JP"), id, name, brand, region and icon. */
    data class TenantInfo(
        val i18nNames: Map<String, String?>,
        val tenantId: String?,
        val name: String,
        val tenantBrand: String?,
        val tenantGeo: String,
        val iconUrl: String
    )

    /** The user: avatar, region, names by locale, id, name, tenant and unit. */
    data class UserInfo(
        val avatarKey: String?,
        val avatarUrl: String?,
        val userGeo: String?,
        val i18nNames: Map<String, String?>,
        val userId: String?,
        val name: String?,
        val tenant: TenantInfo,
        val unit: String?
    )

    /** The answer of "passport.getCurrentUserInfo". */
    data class CurrentUserInfo(val userInfo: UserInfo)

    /** What the native side hands the container itself. */
    object Internal {
        /** The device and the signed-in user ("" when absent). */
        data class Property(val deviceId: String, val userId: String)
    }
}
