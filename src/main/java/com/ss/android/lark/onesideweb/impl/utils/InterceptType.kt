/*
 * Three link-matching kinds, with UNKOWN for links matched neither way.
 */
package com.ss.android.lark.onesideweb.impl.utils

/** How a link is matched to a web app: by its app id, by its URL, or not at all. */
enum class InterceptType {
    APPID,
    URL,
    UNKOWN,
}
