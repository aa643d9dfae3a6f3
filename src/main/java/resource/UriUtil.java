/*
 * Builds asset and file URI strings from paths and sorts parsed URIs by scheme.
 */
package resource;

import android.net.Uri;

public class UriUtil {

    public static String buildAssetUri(String path) {
        return new Uri.Builder()
                .scheme("asset")
                .authority("")
                .path(path)
                .build()
                .toString();
    }

    public static String buildFileUri(String path) {
        return new Uri.Builder()
                .scheme("file")
                .authority("")
                .path(path)
                .build()
                .toString();
    }

    public static String getRelativePath(Uri uri) {
        // Drops the leading slash, so /a/b.json becomes a/b.json. The path must be non-empty.
        return uri.getPath().substring(1);
    }

    public static String getPath(Uri uri) {
        return uri.getPath();
    }

    private static String getScheme(Uri uri) {
        // Accepts null so that the is* checks return false for a null uri.
        return uri == null ? null : uri.getScheme();
    }

    public static boolean isAssetUri(Uri uri) {
        return "asset".equals(getScheme(uri));
    }


    public static boolean isFileUri(Uri uri) {
        return "file".equals(getScheme(uri));
    }

    public static boolean isHttpUri(Uri uri) {
        String scheme = getScheme(uri);
        return "https".equals(scheme) || "http".equals(scheme);
    }

    public static Uri parseUri(String uri) {
        return uri == null ? null : Uri.parse(uri);
    }
}
