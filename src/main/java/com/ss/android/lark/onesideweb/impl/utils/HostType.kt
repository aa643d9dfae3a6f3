/*
 * Numeric codes for host sources, matched against WebAppHostConfig.hostType values.
 */
package com.ss.android.lark.onesideweb.impl.utils

/** Where a web app's hosts come from: the configured domains of an alias, or fixed hosts. */
enum class HostType(val value: Int) {
    BIZ_DOMAIN(1),
    CONST(2),
}
