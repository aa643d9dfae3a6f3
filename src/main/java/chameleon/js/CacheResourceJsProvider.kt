/*
 * Maps each folder under files/cache-resource to a handler keyed by the folder's name. A handler
 * takes the URI's path after its first two segments as a file inside its folder. It answers that
 * file as a stream, typed by the file's extension, or null when there is no such file.
 */
package chameleon.js

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.ss.android.lark.chameleon.ChameleonConfig
import webview.cache.ResourceHandler
import java.io.File
import java.io.FileInputStream

/**
 * Serves a Chameleon web view's cached resources from the app's files: each folder under
 * files/cache-resource is a module, and /cache-resource/<module>/<path> is the file at <path> in it.
 */
class CacheResourceJsProvider(private val context: Context) : ChameleonJsProvider {
    override fun createJsObjects(view: WebView, config: ChameleonConfig): Map<String, ResourceHandler> {
        // listFiles gives null when the folder is missing or unreadable, so that case yields an
        // empty map.
        val modules = File(context.filesDir, ROOT).listFiles { file -> file.isDirectory } ?: return emptyMap()
        return modules.associate { it.name to ModuleFiles(it) }
    }

    private class ModuleFiles(private val dir: File) : ResourceHandler() {
        override fun handle(uri: Uri): WebResourceResponse? {
            // /cache-resource/app/js/main.js has the segments cache-resource, app, js and main.js;
            // dropping two leaves js/main.js.
            val path = uri.pathSegments.drop(2).joinToString(File.separator)
            val file = File(dir, path)
            if (path.isEmpty() || !file.isFile) return null
            // Canonical paths resolve links and .. segments, so a path that ends outside the
            // module folder answers null.
            if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return null
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
            return WebResourceResponse(mime, "UTF-8", FileInputStream(file))
        }
    }

    companion object {
        const val ROOT = "cache-resource"
    }
}
