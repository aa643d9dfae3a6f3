/*
 * Resolves a MIME type in one of two ways. A content uri asks its provider through the
 * ContentResolver, and any other uri maps its file extension through MimeTypeMap.
 */
package com.norriren.framework.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Uri helpers: the MIME type of a uri, from its content provider for a content uri, else from
 * the file extension; null when unknown.
 */
public class LarkUriUtil {
    public static String getMimeType(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        // The extension is lowercased first because the map's keys are lower case: photo.JPG gives
        // jpg and then image/jpeg.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }
}
