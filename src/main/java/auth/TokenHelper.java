/*
 * Trims the token, then percent-encodes it with Uri.encode; a token that is null or blank gives
 * null.
 */
package auth;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds the access token a record's video is requested with from the record's token.
 */
public final class TokenHelper {
    private TokenHelper() {
    }

    /** The record's token, trimmed and url-encoded; null when there is none. */
    public static String buildToken(String objectToken) {
        if (TextUtils.isEmpty(objectToken) || TextUtils.isEmpty(objectToken.trim())) {
            return null;
        }
        // " a b " becomes "a%20b".
        return Uri.encode(objectToken.trim());
    }
}
