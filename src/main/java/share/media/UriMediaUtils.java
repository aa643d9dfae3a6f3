/*
 * Static checks on a content URI, each returning false for a null URI. The image and video checks
 * look up the URI's MIME type and test it for the "image/" or "video/" substring. canOpenUri
 * proves the URI is readable by opening a stream on it.
 */
package share.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.norriren.framework.utils.LarkUriUtil;

import java.io.InputStream;

public class UriMediaUtils {
    public static boolean isImageUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String contentType = LarkUriUtil.getMimeType(context, uri);
        // Matches with contains rather than a prefix test. A MIME type that cannot be resolved
        // gives false.
        return contentType != null ? contentType.contains("image/") : false;
    }

    public static boolean canOpenUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                return false;
            }
            // The stream is closed right away because only whether it opens matters. Any
            // exception, such as a missing file or denied permission, yields false.
            InputStream inputSream = contentResolver.openInputStream(uri);
            if (inputSream == null) {
                return false;
            }
            inputSream.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isVideoUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String contentType = LarkUriUtil.getMimeType(context, uri);
        return contentType != null ? contentType.contains("video/") : false;
    }
}
