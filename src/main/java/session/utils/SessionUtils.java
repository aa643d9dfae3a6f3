package session.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.ss.android.lark.log.Log;

import app.report7.ModuleLogger;

public class SessionUtils {
    // Keeps the first and last 12 characters and replaces everything between with '*'.
    public static String mask(String value) {
        if (value == null) return "null";
        if (TextUtils.isEmpty(value)) return "empty";
        // Values of 24 characters or fewer are never echoed, only their length, so no content
        // leaks when nothing would be masked.
        if (value.length() <= 24) return "less 24,currentLength:" + value.length();
        String first = value.substring(0, 12);
        String last = value.substring(value.length() - 12);
        // "[\\s\\S]" matches every character, newlines included; e.g. a 30-char value keeps 12 + 6
        // stars + 12.
        String masked = value.substring(12, value.length() - 12).replaceAll("[\\s\\S]", "*");
        return first + masked + last;
    }


    /**
     * Masks only the first value of a cookie string; attributes after the first ';' are kept
     * verbatim.
     */
    public static String hideCookieValues(String cookie) {
        if (TextUtils.isEmpty(cookie)) return "";
        int indexOfEquals = cookie.indexOf("=");
        // Zero also returns unchanged, since an '=' at the start leaves no key.
        if (indexOfEquals <= 0) return cookie;
        try {
            String key = cookie.substring(0, indexOfEquals);
            String body = cookie.substring(indexOfEquals + 1);
            int indexOfSemicolon = body.indexOf(";");
            if (indexOfSemicolon < 0) return key + "=" + getHostOrMasked(body);
            return key + "=" + getHostOrMasked(body.substring(0, indexOfSemicolon)) + body.substring(indexOfSemicolon);
        } catch (Throwable ignored) {

        }
        return cookie;
    }

    public static String buildBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        Uri parse = Uri.parse(url);
        String scheme = parse.getScheme();
        String authority = parse.getAuthority();
        String path = parse.getPath();
        // A URL without authority yields the literal "null" after "://"; query and fragment are
        // dropped.
        return (scheme == null ? "" : scheme)
                + "://"
                + authority
                + (TextUtils.isEmpty(path) ? "" : path);
    }

    /**
     * Values starting with "http" are reduced to their host; anything else goes through mask.
     */
    public static String getHostOrMasked(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            return Uri.parse(url).getHost();
        }
        return mask(url);
    }

    public static String getSessionCookies(String url) {
        if (TextUtils.isEmpty(url)) {
            ModuleLogger.record("modules/platform/lark-webview/lark-webview-base/", "SessionUtils", "14");
            Log.e("SessionUtils", "getSession empty url");
            return "";
        }
        try {
            String cookie = CookieManager.getInstance().getCookie(url);
            if (TextUtils.isEmpty(cookie)) {
                ModuleLogger.record("modules/platform/lark-webview/lark-webview-base/", "SessionUtils", "35");
                Log.e("SessionUtils", "getSession empty cookie");
                return "";
            }
            StringBuffer sb = new StringBuffer();
            String[] cookies = cookie.split(";");
            for (int i = 0; i < cookies.length; i++) {
                // Splitting on every '=' keeps only the segment up to a second '=', so a value
                // containing '=' is truncated before masking.
                String[] split = cookies[i].trim().split("=");
                // Pairs without a value are skipped; each kept pair ends with ';', including the
                // last.
                if (split.length < 2) continue;
                sb.append(split[0]);
                sb.append("=");
                sb.append(getHostOrMasked(split[1]));
                sb.append(";");
            }
            String ret = sb.toString();
            return ret;
        } catch (Throwable t) {
            ModuleLogger.record("modules/platform/lark-webview/lark-webview-base/", "SessionUtils", "39");
            Log.e("SessionUtils", t);
            return "";
        }
    }

}
