package routerutil;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Route keys: a URL without its scheme, query and fragment, as "//host/path".
 */
public final class RouterUrlUtils {
    private RouterUrlUtils() {
    }

    /** The route key of the URL, or null when it has no host. */
    public static String toRouteKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String path = uri.getPath();
        return "//" + host + (path == null ? "" : path);
    }
}
