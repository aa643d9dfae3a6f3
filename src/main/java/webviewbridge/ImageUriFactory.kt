/*
 * Builds a Uri from a Context, either from an id and extension or from a path.
 */
package webviewbridge

import android.content.Context
import android.net.Uri

interface ImageUriFactory {
    fun createImageUri(context: Context, id: String, ext: String = ""): Uri
    fun createUri(context: Context, path: String): Uri
}
