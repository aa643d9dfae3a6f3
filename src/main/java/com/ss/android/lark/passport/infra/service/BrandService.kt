package com.ss.android.lark.passport.infra.service

/** The product brands: the China package's and the international one's. */
interface BrandService {
    /** True when this package is the China brand. */
    fun isFeishuBrand(): Boolean

    /** True when [brand], as a tenant or step names it, is the China brand. */
    fun isFeishuBrand(brand: String?): Boolean
}
