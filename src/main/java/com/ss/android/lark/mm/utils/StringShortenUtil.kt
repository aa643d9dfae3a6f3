/*
 * Keeps the first six characters and masks the rest: "abcdefgh" becomes "abcdef***", and six or
 * fewer characters stay whole.
 */
package com.ss.android.lark.mm.utils

/**
 * Shortens tokens and ids for logs, so that no full token is written.
 */
object StringShortenUtil {
    private const val KEPT = 6

    @JvmStatic
    fun shorten(text: String?): String {
        if (text == null) return "null"
        return if (text.length <= KEPT) text else text.take(KEPT) + "***"
    }
}
