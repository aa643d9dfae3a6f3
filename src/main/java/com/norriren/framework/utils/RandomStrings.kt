/*
 * Builds a string of the requested length by drawing each character independently from 62 letters
 * and digits with a SecureRandom. Length 0 gives an empty string.
 */
package com.norriren.framework.utils

import java.security.SecureRandom

/** Random ids made of letters and digits. */
object RandomStrings {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    @JvmStatic
    fun randomString(length: Int): String = buildString(length) {
        repeat(length) { append(CHARS[random.nextInt(CHARS.length)]) }
    }
}
