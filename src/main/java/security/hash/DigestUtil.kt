/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as lowercase hex; empty input
 * or any exception gives an empty string.
 */
package security.hash

import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * 安全相关工具类
 */
object DigestUtil {

    @JvmStatic
    private fun toHex(bytes: ByteArray): String = buildString {
        for (b in bytes) {
            // Masking stops sign extension, so byte -1 becomes "ff" rather than "ffffffff".
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            // Pads single digits, e.g. 10 gives "0a", so each byte is two characters.
            if (hex.length == 1) append('0')
            append(hex)
        }
    }

    /**
     * 计算字符串的 SHA-256，返回十六进制字符串
     */
    @JvmStatic
    fun sha256(input: String): String {
        if (input.isEmpty()) return ""
        return try {
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(input.toByteArray(Charset.forName("UTF-8")))
            toHex(digest)
        } catch (_: Exception) {
            ""
        }
    }
}
