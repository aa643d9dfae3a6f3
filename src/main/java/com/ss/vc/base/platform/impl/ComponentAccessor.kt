/*
 * Hands out one ConfigService shared by the whole process.
 */
package com.ss.vc.base.platform.impl

import java.security.MessageDigest

/** The meeting platform's shared services, as its modules reach them. */
object ComponentAccessor {
    private val configService = ConfigService()

    @JvmStatic
    fun getConfigService(): ConfigService = configService

    /** The platform's configuration helpers. */
    class ConfigService {
        /** An id as the analytics carry it: its SHA-256 in hex, so the raw device id is not sent; "" for none. */
        fun encodeId(id: String?): String {
            if (id.isNullOrEmpty()) return ""
            // The UTF-8 bytes are hashed and each byte is printed as two lowercase hex digits, so
            // any non-empty id gives 64 characters.
            return MessageDigest.getInstance("SHA-256").digest(id.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }
    }
}
