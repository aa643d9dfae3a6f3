/*
 * Numeric codes 1 and 2, matched against UrlReplaceAppend.type values.
 */
package com.ss.android.lark.onesideweb.impl.utils

/** How a query taken from a link goes on the opened page: as a path part, or as the queries of the URL it holds. */
enum class UriQueryType(val value: Int) {
    APPEND(1),
    PARRAMETER(2),
}
