/*
 * Loads Lynx dynamic component bytes from a resource string and reports them, or an exception with
 * null bytes, through the loader callback. loadDynamicComponent checks the input and then calls
 * dispatchUrl, which picks a source by URI scheme: a bundle path with no scheme, a local file, or
 * an https download. A bundle path is turned into a local uri through the user session's
 * LynxRuntimeHost, and loadBundleUri then reads it as an asset or a file. Expected failures are
 * reported directly by each step. Anything thrown on the way is caught at the top. All of this
 * work, including the network read, runs on the thread that calls loadDynamicComponent.
 */
package renvilix.lynx

import android.content.Context
import android.net.Uri
import com.bytedance.ee.bear.bitable.anniex.env.BundleKeyProvider
import com.bytedance.ee.bear.bitable.anniex.host.LynxRuntimeHost
import com.bytedance.ee.bear.bitable.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.bitable.core.usercomponent.RenvilixUserComponentHelper
import loader.DynamicComponentLoader
import loader.DynamicComponentLoader.Callback
import log3.BearLogger
import java.io.File
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Lynx 动态组件资源加载：
 * - 无 scheme 的字符串路径按资源包查找，再读取包返回的 asset/file uri
 * - file:// 读取本地文件
 * - https 远程下载（明文 http 按未知 scheme 拒绝）
 * 结果统一通过 callback 返回字节或异常。
 */
class RenvilixLynxDynamicComponentFetcher(
    context: Context,
    private val userComponent: RenvilixUserComponent,
) : DynamicComponentLoader {

    /**
     * Keeps the application context rather than the caller's context, and falls back to the given
     * context when applicationContext is null.
     */
    private val appContext = context.applicationContext ?: context

    override fun loadDynamicComponent(url: String?, callback: Callback) {
        BearLogger.infoTagged(TAG, "loadDynamicComponent start: $url")
        if (url.isNullOrEmpty()) {
            BearLogger.errorTagged(TAG, "loadDynamicComponent invalid url: $url")
            callback.onResult(
                null,
                IllegalArgumentException("Invalid Lynx resource URL: $url"),
            )
            return
        }
        // Turns any exception thrown by the chain below into one error result. Examples are I/O
        // errors, a missing asset, a malformed URL or a failing service lookup.
        runCatching {
            dispatchUrl(url, callback)
        }.onFailure {
            BearLogger.errorTaggedWithThrowable(TAG, "loadDynamicComponent failed: $url", it)
            callback.onResult(null, it)
        }
    }

    private fun dispatchUrl(url: String, callback: Callback) {
        // 统一把原始入口分流，保证不同来源的业务资源走不同的加载方式，但仍在 fetcher 内部收口
        val uri = Uri.parse(url)
        when (uri.scheme) {
            // 无 scheme：按资源包路径处理
            null, "" -> {
                BearLogger.infoTagged(TAG, "dispatch package: $url")
                loadPackage(url, callback)
            }
            // 本地文件 url
            "file" -> {
                BearLogger.infoTagged(TAG, "dispatch file: $url")
                loadFileUri(uri, callback)
            }
            // 远程资源
            "https" -> {
                BearLogger.infoTagged(TAG, "dispatch remote: $url")
                loadRemoteUrl(url, callback)
            }
            // 未知 scheme 一律拒绝
            else -> {
                BearLogger.errorTagged(TAG, "unsupported scheme: ${uri.scheme}, url: $url")
                callback.onResult(
                    null,
                    IllegalArgumentException("Unsupported Lynx resource URL: ${uri.scheme}"),
                )
            }
        }
    }

    // 资源包返回的本地 uri，这里再区分 asset 和文件
    private fun loadBundleUri(url: String, callback: Callback) {
        val uri = Uri.parse(url)
        // Both "assets" and "asset" are accepted. Any other scheme from the package result,
        // including https, is rejected, so a package lookup never leads to a download.
        when (uri.scheme) {
            "assets", "asset" -> loadAssetBundle(uri, callback)
            "file" -> loadFileUri(uri, callback)
            else -> {
                BearLogger.errorTagged(TAG, "unsupported bundle scheme: ${uri.scheme}, uri: $url")
                callback.onResult(
                    null,
                    IllegalArgumentException("Unsupported bundle uri scheme: ${uri.scheme}")
                )
            }
        }
    }

    /**
     * 字符串路径：拒绝空白或含 ".." 的路径，
     * 用 accessKey 和 channel 查找资源包，再加载包内的 uri。
     */
    private fun loadPackage(url: String, callback: Callback) {
        // A leading slash is stripped, so "/a/b.js" becomes "a/b.js". Only whole ".." segments
        // split on '/' or '\' are rejected: "a/../b" fails, while "a..b" passes.
        val bundle = url.trimStart('/')
        if (bundle.isBlank() || bundle.split('/', '\\').any { it == ".." }) {
            BearLogger.errorTagged(TAG, "invalid package path: $url")
            callback.onResult(
                null,
                IllegalArgumentException("Invalid Lynx package path: $url")
            )
            return
        }
        // 取 accessKey 失败时按空串处理
        val accessKey = runCatching {
            RenvilixUserComponentHelper
                .getService(userComponent.userSession, BundleKeyProvider::class.java)
                .appKey
        }.getOrDefault("")
        if (accessKey.isEmpty()) {
            BearLogger.errorTagged(TAG, "package accessKey empty, path: $url")
            callback.onResult(
                null,
                IllegalStateException("Base Lynx resource package not found: empty accessKey"),
            )
            return
        }
        BearLogger.infoTagged(TAG, "package lookup, bundle=$bundle")

        // This lookup is not wrapped, so if it throws, the exception goes to the runCatching in
        // loadDynamicComponent. An empty path in the result is reported with the result's failMsg.
        val result = RenvilixUserComponentHelper
            .getService(userComponent.userSession, LynxRuntimeHost::class.java)
            .createConfig(
                appContext,
                accessKey,
                RENVILIX_LYNX_CHANNEL,
                bundle,
            )
        val localUri = result.path
        if (localUri.isNullOrEmpty()) {
            BearLogger.errorTagged(
                TAG,
                "package not found, bundle=$bundle, failMsg=${result.failMsg}"
            )
            callback.onResult(
                null,
                FileNotFoundException("Base Lynx resource package not found: ${result.failMsg}"),
            )
            return
        }
        BearLogger.infoTagged(
            TAG,
            "package resolved uri=$localUri, version=${result.version}"
        )
        loadBundleUri(localUri, callback)
    }

    private fun loadAssetBundle(uri: Uri, callback: Callback) {
        val assetName = uri.path?.removePrefix(File.separator)
        if (assetName.isNullOrBlank()) {
            BearLogger.errorTagged(TAG, "asset uri path empty: $uri")
            callback.onResult(
                null,
                FileNotFoundException("asset uri path is empty: $uri"),
            )
            return
        }
        // use closes the asset stream even if reading or the callback throws.
        appContext.assets.open(assetName).use {
            val bytes = it.readBytes()
            BearLogger.infoTagged(TAG, "asset loaded: $uri, size=${bytes.size}")
            callback.onResult(bytes, null)
        }
    }

    // 本地 file uri
    private fun loadFileUri(uri: Uri, callback: Callback) {
        // Uri.path returns the decoded path, so percent escapes are already resolved before the
        // File is built.
        val path = uri.path
        if (path.isNullOrBlank()) {
            BearLogger.errorTagged(TAG, "file uri path empty: $uri")
            callback.onResult(
                null,
                FileNotFoundException("file uri path is empty: $uri"),
            )
            return
        }
        val file = File(path)
        // Only existence is checked. A directory passes here, and the exception from readBytes
        // then goes to the outer handler.
        if (!file.exists()) {
            BearLogger.errorTagged(TAG, "file uri missing: $uri")
            callback.onResult(
                null,
                FileNotFoundException("file uri does not exist: $uri"),
            )
            return
        }
        val bytes = file.readBytes()
        BearLogger.infoTagged(TAG, "file loaded: $uri, size=${bytes.size}")
        callback.onResult(bytes, null)
    }


    // 远程 https 下载，连接和读取超时均为 15 秒
    private fun loadRemoteUrl(url: String, callback: Callback) {
        // openConnection does not connect yet. The cast holds for https because HttpsURLConnection
        // extends HttpURLConnection.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            // Reading responseCode opens the connection, so the timeouts above must be set before
            // this line to take effect.
            val statusCode = connection.responseCode
            // Any status outside 200 to 299, such as 304 or 404, is reported without reading the
            // body.
            if (statusCode !in 200..299) {
                BearLogger.errorTagged(
                    TAG,
                    "remote http failed: $url, status=$statusCode"
                )
                callback.onResult(
                    null,
                    IllegalStateException("Failed to load Lynx resource: $url, status: $statusCode"),
                )
                return
            }
            val bytes = connection.inputStream.use { it.readBytes() }
            BearLogger.infoTagged(TAG, "remote loaded: $url, size=${bytes.size}")
            callback.onResult(bytes, null)
        } finally {
            // Runs after success, after the early return on a bad status, and after an exception,
            // so the connection is released on every path.
            connection.disconnect()
        }
    }

    companion object {
        private const val TAG = "RenvilixLynxDynamicComponentFetcher"
        /**
         * Passed to createConfig together with the accessKey to choose which package set the
         * bundle is looked up in.
         */
        private const val RENVILIX_LYNX_CHANNEL = "renvilix_lynx_channel"
    }
}
