/*
 * Singleton wrapper that passes a URL to WebView's process-wide CookieManager and returns the
 * cookie header string it holds.
 */
package session.utils;

import android.webkit.CookieManager;

/** Reads the cookies that the web views hold, from the system's cookie store. */
public final class CookieReader {
    /**
     * Created eagerly when the class loads, and getInstance always returns this same object.
     */
    private static final CookieReader INSTANCE = new CookieReader();

    private CookieReader() {
    }

    public static CookieReader getInstance() {
        return INSTANCE;
    }

    /** The cookie header that the web views would send to {@code url}, or null when none. */
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
