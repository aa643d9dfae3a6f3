/*
 * Each scene carries an Int exposed as a Java field; ALL is 0.
 */
package com.ss.android.lark.passport.infra.base.router

/** Where a routed step may open. */
enum class RouterScene(@JvmField val value: Int) {
    ALL(0)
}
