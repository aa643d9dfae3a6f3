/*
 * Wraps a region list as given; getData hands back that same list, or null.
 */
package com.ss.lark.android.passport.biz.feature.country

import com.ss.android.lark.passport.signinsdk_api.country.CountryBean

/** The list of countries and regions a phone number can belong to. */
class Country(private val data: List<CountryBean>?) {
    fun getData(): List<CountryBean>? = data
}
