/*
 * Converts preference strings to Base64 AES ciphertext and back. encode encrypts the UTF-8 bytes
 * and Base64-encodes them without line breaks, and decode reverses both steps. Both build their
 * cipher from the same key string through cipher, so text decodes only with the key string it was
 * encoded with.
 */
package security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts values kept in shared preferences (AES, Base64 text) under the app's key. */
public final class PrefsCodec {
    /**
     * The key string that getKey hands to callers for encode and decode.
     */
    private static final String KEY = "storage4.SecurePrefs";

    private PrefsCodec() {
    }

    public static String getKey() {
        return KEY;
    }

    public static String encode(String key, String content) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line, and decode must use the same flag.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decode(String key, String encoded) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encoded, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // SHA-256 of the key string gives 32 bytes whatever the string's length.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Only the first 16 of the 32 digest bytes are used, which makes an AES-128 key.
        cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"));
        return cipher;
    }
}
