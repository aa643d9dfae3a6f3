package codec.util

import java.security.MessageDigest
import java.util.Base64

/** Base64 (plain and URL-safe), byte joining and SHA-256 digests for the web authentication data. */
object Base64Codec {
    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second

    fun encodeBase64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    /** URL-safe alphabet without padding, as client data JSON carries a challenge. */
    fun encodeBase64UrlSafe(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /** Takes the plain or the URL-safe alphabet, padded or not. */
    fun decodeBase64(text: String): ByteArray =
        Base64.getDecoder().decode(text.replace('-', '+').replace('_', '/').let { it + "=".repeat((4 - it.length % 4) % 4) })

    fun digestString(text: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
}
