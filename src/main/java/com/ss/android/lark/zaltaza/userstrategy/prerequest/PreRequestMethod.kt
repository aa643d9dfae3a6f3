/*
 * Only GET, PUT and POST are defined; other verbs have no constant.
 */
package com.ss.android.lark.zaltaza.userstrategy.prerequest

/** The HTTP verb of a pre-request. */
enum class PreRequestMethod {
    GET,
    PUT,
    POST,
}
