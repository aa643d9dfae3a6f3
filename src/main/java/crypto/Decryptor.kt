/*
 * Decrypts AES-GCM payloads: decrypt checks the type and that key and nonce are present, decodes
 * both from Base64 and runs one-shot decryption, returning null on any failure.
 */
package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Decrypts the body of an encrypted thumbnail. */
class Decryptor {
    /**
     * [data] decrypted with [key] and [nonce] (both Base64) by the cipher [type] names (1: AES-GCM
     * with a 128-bit tag); null for another type, a missing key or nonce, or data that fails.
     */
    fun decrypt(type: Int, key: String?, nonce: String?, data: ByteArray): ByteArray? {
        if (type != TYPE_AES_GCM || key.isNullOrEmpty() || nonce.isNullOrEmpty()) return null
        return try {
            // A new Cipher is made per call, so no cipher state is shared between calls.
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES"),
                GCMParameterSpec(128, Base64.decode(nonce, Base64.DEFAULT))
            )
            // doFinal checks the 128-bit tag at the end of data; a wrong key or nonce, altered
            // bytes or malformed Base64 all throw and end in null.
            cipher.doFinal(data)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val TYPE_AES_GCM = 1
    }
}
