package player.monitor;

import android.net.Uri;

import com.zenlafen.animax.util.AnimaXLog;

/**
 * Removes the query part from URLs.
 *
 * <p>Example:</p>
 * <ul>
 *   <li>Input: {@code "https://cdn.example.com/video.mp4?expire=123&sign=abc"}</li>
 *   <li>Output: {@code "https://cdn.example.com/video.mp4"}</li>
 * </ul>
 */
public final class UrlSanitizer {
    /**
     * Removes the query parameters from the URL.
     *
     * @param url the original URL
     * @return the URL without query parameters, or "unknown" if it is null, empty or cannot be rebuilt
     */
    public static String clearUrlQuery(String url) {
        // Null and empty input return the same "unknown" placeholder as a failed rebuild, so
        // callers never receive null.
        if (url == null || url.isEmpty()) {
            return "unknown";
        }
        try {
            Uri original = Uri.parse(url);
            // Only the query is dropped; scheme, host, path and fragment are kept as parsed.
            Uri cleaned = original.buildUpon().clearQuery().build();
            return cleaned.toString();
        } catch (UnsupportedOperationException e) {
            AnimaXLog.a("AnimaXMonitor", "clearUrlQuery failed, error: " + e.toString());
            return "unknown";
        }
    }
}
