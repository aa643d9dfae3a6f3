/*
 * Every mask-style entry point leads to mask, and every hash-style one leads to md5, so each group
 * returns identical results. The class holds no state and cannot be instantiated.
 */
package com.bytedance.ee.util.algorithm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Strings for logs and reports: tokens are masked (only their ends show) before they are
 * logged, and hashed (MD5, hex) before they are reported.
 */
public final class StringUtils2 {
    /**
     * The number of characters kept at each end; a token up to twice this long is hidden
     * completely.
     */
    private static final int SHOWN = 4;

    private StringUtils2() {
    }

    /** The token with all but its first and last four characters hidden. */
    public static String mask(String token) {
        if (token == null) {
            // Returns the literal text "null" rather than a null reference.
            return "null";
        }
        // Example: an 8-character token gives "***", while the 9-character "abcdefghi" gives
        // "abcd***fghi".
        if (token.length() <= SHOWN * 2) {
            return "***";
        }
        return token.substring(0, SHOWN) + "***" + token.substring(token.length() - SHOWN);
    }

    /**
     * Same result as mask, as are safeForLog, formatForLog and toDisplayString.
     */
    public static String maskToken(String token) {
        return mask(token);
    }

    public static String safeForLog(String token) {
        return mask(token);
    }

    public static String formatForLog(String token) {
        return mask(token);
    }

    public static String toDisplayString(String token) {
        return mask(token);
    }

    /** The value's text, "null" for null. */
    public static String stringify(Object value) {
        return String.valueOf(value);
    }

    /** MD5 of the text as 32 lowercase hex digits; "" for null. */
    public static String md5(String text) {
        if (text == null) {
            // Null gives an empty result, not a digest.
            return "";
        }
        try {
            // The UTF-8 bytes are hashed, so the result does not depend on the platform's default
            // charset; the digest is 16 bytes long.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first, and the masks
                // strip sign extension: byte -1 gives 15 and 15, that is "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same result as md5, as are hashToken, encode, encodeToken and encryptToken.
     */
    public static String hash(String token) {
        return md5(token);
    }

    public static String hashToken(String token) {
        return md5(token);
    }

    public static String encode(String token) {
        return md5(token);
    }

    public static String encodeToken(String token) {
        return md5(token);
    }

    public static String encryptToken(String token) {
        return md5(token);
    }
}
