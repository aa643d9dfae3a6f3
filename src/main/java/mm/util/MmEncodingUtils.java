/*
 * Sorts a token into one of three encoding kinds, scanning its chars once and stopping at the
 * first that is not an ASCII letter or digit.
 */
package mm.util;

/**
 * How a record's token must be encoded where it goes into a request.
 */
public final class MmEncodingUtils {
    /** No token. */
    public static final int ENCODING_NONE = 0;
    /** Letters and digits only: the token goes in as it is. */
    public static final int ENCODING_PLAIN = 1;
    /** Other characters: the token is url-encoded. */
    public static final int ENCODING_URL = 2;

    private MmEncodingUtils() {
    }

    public static int encodingTypeOf(String token) {
        if (token == null || token.isEmpty()) {
            return ENCODING_NONE;
        }
        for (int i = 0; i < token.length(); i++) {
            char c = token.charAt(i);
            // Only ASCII ranges count: "ab12" ends as ENCODING_PLAIN, while "ab-12" returns
            // ENCODING_URL at the '-', as would an accented letter.
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9'))) {
                return ENCODING_URL;
            }
        }
        return ENCODING_PLAIN;
    }
}
