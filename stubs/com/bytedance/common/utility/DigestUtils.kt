// Stand-in for the maker's common utility SDK (com.bytedance.common.utility): digests as hex text.
package com.bytedance.common.utility

import java.security.MessageDigest

object DigestUtils {
    /** The MD5 of the text's UTF-8 bytes in lower-case hex; null for null. */
    @JvmStatic
    fun md5Hex(text: String?): String? = text?.let {
        MessageDigest.getInstance("MD5").digest(it.toByteArray()).joinToString("") { b -> "%02x".format(b) }
    }
}
