// Stand-in for the payment SDK's field encryption (com.android.ttcjpaysdk.base.encrypt). The real
// one encrypts with its payment server's key, which is not here; no payment server is reachable
// either (net.HttpClient2 sends nothing), so a value is only encoded (Base64 of its UTF-8 bytes,
// salted ones prefixed with the salt's hash) and an empty value stays empty.
package com.android.ttcjpaysdk.base.encrypt

import android.util.Base64
import java.security.MessageDigest

object GaltaNorEncryptHelper {
    @JvmStatic
    fun encryptRaw(scene: CJEncryptScene, data: String?, source: String?, field: String?): String {
        if (data.isNullOrEmpty()) return ""
        return Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    /** [encryptRaw] under its short name. */
    @JvmStatic
    fun g(scene: CJEncryptScene, data: String?, source: String?, field: String?): String =
        encryptRaw(scene, data, source, field)

    @JvmStatic
    fun encryptPassword(scene: CJEncryptScene, password: String?, source: String?): String =
        encryptRaw(scene, password, source, "password")

    @JvmStatic
    fun encryptWithSaltAndFlag(
        encryptScene: CJEncryptScene,
        data: String?,
        saltKey: String,
        from: String,
        caller: String,
        isAsync: Boolean,
    ): String {
        val encoded = encryptRaw(encryptScene, data, from, caller)
        if (encoded.isEmpty()) return ""
        val digest = MessageDigest.getInstance("SHA-256").digest(saltKey.toByteArray(Charsets.UTF_8))
        val saltId = digest.take(4).joinToString("") { "%02x".format(it) }
        return "$saltId:$encoded"
    }
}
