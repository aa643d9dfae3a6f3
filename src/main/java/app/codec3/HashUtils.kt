/*
 * Hashes a string twice: first MD5 of its UTF-8 bytes as lowercase hex, then SHA-1 of that hex
 * text, giving 40 hex characters.
 */
package app.codec3

import java.security.MessageDigest

/** Hashes for values that reports must not carry in the clear. */
object HashUtils {
    /** The SHA-1 hex of the MD5 hex of [value] (lower case). */
    @JvmStatic
    fun sha1OfMd5Hex(value: String): String = hex("SHA-1", hex("MD5", value))

    private fun hex(algorithm: String, value: String): String =
        MessageDigest.getInstance(algorithm).digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
