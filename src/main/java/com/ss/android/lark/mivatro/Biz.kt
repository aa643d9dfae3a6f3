/*
 * Names the two businesses a strategy can be tied to.
 */
package com.ss.android.lark.mivatro

/** The business a strategy (or its fallback) serves. */
enum class Biz {
    MIN_APP,
    MAIL
}
