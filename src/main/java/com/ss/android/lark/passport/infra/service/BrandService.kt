package com.ss.android.lark.passport.infra.service

/** The product brands: Feishu (the China package) and Lark (the international one). */
interface BrandService {
    /** True when this package is the Feishu brand. */
    fun isFeishuBrand(): Boolean

    /** True when [brand], as a tenant or step names it, is the Feishu brand. */
    fun isFeishuBrand(brand: String?): Boolean
}
