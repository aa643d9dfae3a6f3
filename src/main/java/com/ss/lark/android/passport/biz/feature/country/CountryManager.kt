/*
 * Keeps one built-in list of region keys with calling codes in a single shared instance and
 * answers lookups against it. resolveCountry picks a page's starting region by calling code, then
 * by locale key, then mainland China, and only then applies the allow and block lists.
 * findCountryByLocale and findCountryByCode match the device locale or a calling code instead.
 * Every lookup reads the list through fetchCountry, so all callers see the same Country object.
 */
package com.ss.lark.android.passport.biz.feature.country

import android.content.Context
import com.ss.android.lark.passport.infra.service.ServiceFinder
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.country.CountryBean
import java.util.Locale

/**
 * The countries and regions of phone numbers (region key and calling code), and which one a page
 * starts with. The China package starts in mainland China, the international one where the device
 * says.
 */
class CountryManager private constructor() {
    /**
     * Calling codes are stored with their leading plus, and lookups compare against that exact
     * form.
     */
    private val country = Country(
        listOf(
            "CN" to "+86", "HK" to "+852", "MO" to "+853", "TW" to "+886", "US" to "+1", "JP" to "+81",
            "KR" to "+82", "SG" to "+65", "MY" to "+60", "TH" to "+66", "VN" to "+84", "ID" to "+62",
            "IN" to "+91", "GB" to "+44", "DE" to "+49", "FR" to "+33", "IT" to "+39", "ES" to "+34",
            "BR" to "+55", "RU" to "+7", "AU" to "+61",
        ).map { CountryBean(it.first, it.second) }
    )

    /** The list; [refresh] is there for a list fetched from a server, and this one is built in. */
    fun fetchCountry(context: Context?, refresh: Boolean): Country = country

    /**
     * The region a page starts with: the one of [countryCode], else of [localeCountry] (a region
     * key), else mainland China; null when the allow list ([allow], region keys) or block list
     * ([block]) rules it out.
     */
    fun resolveCountry(
        context: Context?,
        refresh: Boolean,
        countryCode: String?,
        localeCountry: String?,
        allow: List<String>?,
        block: List<String>?
    ): CountryBean? {
        val data = fetchCountry(context, refresh).getData().orEmpty()
        // Calling codes must match exactly, plus sign included: "+852" gives HK, while "852" finds
        // nothing and falls through to the locale key, where "hk" matches HK because case is
        // ignored.
        val bean = data.firstOrNull { !countryCode.isNullOrEmpty() && it.code == countryCode }
            ?: data.firstOrNull { !localeCountry.isNullOrEmpty() && it.key.equals(localeCountry, ignoreCase = true) }
            ?: data.firstOrNull { it.key == CHINA }
            ?: return null
        // Allow is checked before block, and a null or empty list sets no rule; with allow ["CN"],
        // a code of "+852" yields null.
        if (!allow.isNullOrEmpty() && bean.key !in allow) return null
        if (!block.isNullOrEmpty() && bean.key in block) return null
        return bean
    }

    /**
     * The region of the device's locale; where the list has none, mainland China for the China
     * [brand] and the United States otherwise.
     */
    fun findCountryByLocale(country: Country, usePackageDomain: Boolean, brand: String?, uniContext: UniContext?): CountryBean? {
        val data = country.getData().orEmpty()
        // An empty locale country matches no key, which lands on the brand fallback.
        val localeKey = Locale.getDefault().country
        return data.firstOrNull { it.key.equals(localeKey, ignoreCase = true) }
            ?: data.firstOrNull { it.key == if (ServiceFinder.getBrandService().isFeishuBrand(brand)) CHINA else US }
    }

    /** The region of calling code [code] ("+86", or "86"); null when the list has none. */
    fun findCountryByCode(country: Country, code: String, uniContext: UniContext?): CountryBean? {
        // Normalises the code to the stored form, so "86" and "+86" both find CN.
        val plus = if (code.startsWith("+")) code else "+$code"
        return country.getData()?.firstOrNull { it.code == plus }
    }

    companion object {
        private const val CHINA = "CN"
        private const val US = "US"
        private val instance = CountryManager()

        @JvmStatic
        fun getInstance(): CountryManager = instance
    }
}
