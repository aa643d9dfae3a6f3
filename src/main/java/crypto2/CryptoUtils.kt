/*
 * Hex digests of salted strings, plus masking for logs; both digest functions prepend the salt and
 * go through hex. maskSensitive("abcd") gives "a**d", and "ab" gives "**".
 */
package crypto2

import java.security.MessageDigest

/**
 * The passport's one-way digests of values it keeps (names, cache keys) and the masking of values
 * that are logged.
 */
object CryptoUtils {
    /** [value] salted with [salt] as a SHA-256 digest, lower-case hex. */
    @JvmStatic
    fun digest(value: String, salt: String): String = hex("SHA-256", salt + value)

    /** [value] salted with [salt] as an MD5 digest, lower-case hex. */
    @JvmStatic
    fun digest2(value: String, salt: String): String = hex("MD5", salt + value)

    /** [value] with all but its first and last characters hidden; short values are hidden whole. */
    @JvmStatic
    fun maskSensitive(value: String): String =
        if (value.length <= 2) "*".repeat(value.length)
        else value.first() + "*".repeat(value.length - 2) + value.last()

    /**
     * Each byte is masked with 0xff so negative bytes print as two hex digits, e.g. -1 gives ff;
     * output is 64 characters for SHA-256 and 32 for MD5.
     */
    private fun hex(algorithm: String, text: String): String =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
