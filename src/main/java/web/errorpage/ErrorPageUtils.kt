/*
 * Builds the javascript: URLs that send a WebView to a blank page, to the local lkweb error page
 * (with error code, description, failed URL and optional settings in its query), or back to the
 * URL that failed. It also recognizes error-page and net-detect URLs, and reads the failed URL
 * back out of an error-page URL. The bundled error page lives in the "lk_error_page" directory
 * that obtainDirectory resolves. tryUnZipErrorPage fills that directory from an asset on a
 * background thread, and getErrorPageFilePath only returns a path once index.html exists there.
 * Custom error pages are passed to the view's ErrorPageService, and this must happen on the main
 * thread.
 */
package web.errorpage

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import com.bytedance.ee.lark.infra.foundation.utils.FileUtils2
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.larkwebview.util.WebStorageManager
import com.norriren.framework.thread.CoreThreadPool
import com.norriren.framework.utils.FileUtils
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.log.Log
import com.ss.android.lark.storage.FileLocation
import com.ss.android.lark.storage.LarkQuavaRa
import com.ss.android.lark.storage.StorageDomain
import com.ss.android.lark.storage.StorageName
import com.ss.android.lark.utils.LarkContext
import com.obralix.lark.platform.component.storage.file.LarkFileStorage
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream
import org.json.JSONObject
import app.monitor.event.ErrorTracker
import codetrace.LineTracer
import errorconfig.ErrorPageConfigManager
import evbevex.trace2.MonitorContext
import prefs.AppSharedPrefs
import threads.MainThreadExecutor2
import util4.getLocalFile
import web.callback.ErrorPageService

object ErrorPageUtils {
    /**
     * Passed as the first argument to every LineTracer.record call in this object, along with a
     * class label and a number string.
     */
    private const val orgPath = "modules/platform/lark-webview/lark-webview-base/"

    private const val TAG = "WebErrorPageUIOptimize"

    /**
     * 获取错误页存放目录
     */
    @JvmStatic
    private fun obtainDirectory(context: Context?, dirName: String): String {
        // Returns the absolute path of dirName and creates the directory if the path is not one
        // yet. It returns "" for a null context, a thrown resolve error or a null file, so callers
        // check for emptiness rather than null.
        if (context == null) {
            return ""
        }
        var errorPageDir: File? = null
        try {
            // The backend is chosen again on every call. The same flag picks the preferences store
            // in buildErrorPageJs, so both follow one storage mode.
            errorPageDir = if (WebStorageManager.isNewStorageEnabled) {
                LarkFileStorage.larkSpace().resolve(
                    FileLocation.DEFAULT,
                    StorageName(WebStorageManager.unionStorageSpace, dirName)
                ).getLocalFile()
            } else {
                FileUtils2.createFile(context.filesDir.absolutePath, dirName)
            }
        } catch (e: Throwable) {
            LineTracer.record(orgPath, "LKErrorPageUtils","146")
            Log.e(TAG, "checkAndGetErrorPageDir error", e)
        }
        if (errorPageDir == null) {
            LineTracer.record(orgPath, "LKErrorPageUtils","150")
            Log.i(TAG, "mkdirs errorPageDir == null")
            return ""
        }
        // The directory is only made when the path is not already a directory. The path is
        // returned whether or not makeDirs succeeds.
        if (!errorPageDir.isDirectory) {
            LineTracer.record(orgPath, "LKErrorPageUtils","154")
            Log.i(TAG, "mkdirs errorPageDir")
            FileUtils.makeDirs(errorPageDir.absolutePath)
        }
        return errorPageDir.absolutePath
    }


    /**
     * 生成白屏错误页跳转的js脚本
     */
    @JvmStatic
    fun getBlankPageJs(): String? {
        LineTracer.record(orgPath, "LKErrorPageUtils","232")
        Log.i(TAG, "generateBlankPageJsScript")
        // location.replace swaps out the current history entry, so going back does not return to
        // the failed page.
        return "javascript:(function replaceBlankPage() {" +
                "window.location.replace(\"" + "about:blank" + "\");" +
                "})()"
    }

    /**
     * 生成错误码及错误理由的js脚本
     */
    @JvmStatic
    fun buildErrorPageJs(errorCode: Int,
                         errorDesc: String?,
                         failingUrl: String?,
                         customPageConfig: String?,
                         errPageBusinessType: String?,
                         url: String?): String {
        // Both values are required. For example, errorDesc "net::ERR" with failingUrl null logs
        // "errorDesc---net::ERR,failingUrl--null" and returns "", which means no script.
        if (TextUtils.isEmpty(errorDesc) || TextUtils.isEmpty(failingUrl)) {
            val detailTemplate = "errorDesc---%s,failingUrl--%s"
            val errorDetail = String.format(detailTemplate, errorDesc, failingUrl)
            LineTracer.record(orgPath, "LKErrorPageUtils","186")
            Log.e(TAG, errorDetail)
            return ""
        }
        // The builder percent-encodes each query value, so a failingUrl that contains & or ? stays
        // one parameter. getFailedUrl decodes it back through getQueryParameter.
        val builder = Uri.parse("lkweb://local/errorpage").buildUpon()
        builder.appendQueryParameter("errorCode", errorCode.toString())
        builder.appendQueryParameter("errorDesc", errorDesc)
        builder.appendQueryParameter("failedUrl", failingUrl)
        // Reads the same key from whichever store matches isNewStorageEnabled. The default 0 means
        // no detect button, and any positive value adds showDetectBtn=1.
        val detectVersion: Int = when {
            WebStorageManager.isNewStorageEnabled -> {
                LarkQuavaRa.getSpRepoDefault(
                    StorageDomain(WebStorageManager.unionStorageSpace.domainName),
                    true
                )
                    .getInt("sp_op_net_detect", 0)
            }
            else -> AppSharedPrefs.getDefault()
                .getInt("sp_op_net_detect", 0)
        }
        LineTracer.record(orgPath, "LKErrorPageUtils","200")
        Log.i(TAG, "detectVersion: $detectVersion")
        if (detectVersion > 0) {
            builder.appendQueryParameter("showDetectBtn", "1")
        }
        builder.appendQueryParameter("businessType", errPageBusinessType)
        // The custom config is only considered while the flag is on. The provider is asked with
        // the page url, not failingUrl, and only when the caller passed nothing.
        if (isCustomUiEnabled) {
            // 优先使用调用方传入的定制配置
            var customUiConfig = customPageConfig
            // 未传入时由ErrorPageInfoProvider提供
            if (TextUtils.isEmpty(customUiConfig)) {
                customUiConfig = ErrorPageConfigManager.getConfigProvider()?.getErrorPageInfoProvider()?.provideCustomConfig(url)
            }
            if (!TextUtils.isEmpty(customUiConfig)) {
                LineTracer.record(orgPath, "LKErrorPageUtils","216")
                Log.i(TAG, "append custom ui config")
                builder.appendQueryParameter("customPageConfig", customUiConfig)
            } else {
                LineTracer.record(orgPath, "LKErrorPageUtils","220")
                Log.i(TAG, "custom err config is null")
            }
        }
        val errorPageSchema = builder.toString()
        LineTracer.record(orgPath, "LKErrorPageUtils","224")
        Log.i(TAG, "errorPageSchema:$errorPageSchema")
        // Query values are already percent-encoded by the builder, so the schema is placed between
        // double quotes without further escaping.
        return "javascript:(function replaceErrorPage() {" +
                "window.location.replace(\"" + errorPageSchema + "\");" +
                "})()"
    }

    /**
     * 返回错误阿页面的文件目录
     */
    @JvmStatic
    fun getErrorPageFilePath(context: Context?): String {
        // Returns a path only when index.html is present inside lk_error_page. tryUnZipErrorPage
        // treats a non-empty result as the sign that unzipping can be skipped.
        if (context == null) {
            LineTracer.record(orgPath, "LKErrorPageUtils","97")
            Log.e(TAG, "getErrorPageFilePath,context null")
            return ""
        }
        val errorPageDir = obtainDirectory(context, "lk_error_page")
        if (TextUtils.isEmpty(errorPageDir)) {
            LineTracer.record(orgPath, "LKErrorPageUtils","102")
            Log.e(TAG, "getErrorPageFilePath,errorPageDir null")
            return ""
        }
        val indexFilePath = errorPageDir + File.separator + "index.html"
        val errorPageFile = FileUtils2.getFile(indexFilePath)
        if (errorPageFile.exists()) return errorPageFile.absolutePath
        LineTracer.record(orgPath, "LKErrorPageUtils","111")
        Log.e(TAG, "getErrorPageFilePath,errorPageFile not exists " + errorPageFile.absolutePath)
        return ""
    }

    /**
     * 获取指定文件的绝对路径
     */
    @JvmStatic
    fun getFilePathIn(context: Context?, dirName: String, fileName: String): String {
        // A null context gives a null dir, which TextUtils.isEmpty treats as empty. Resolving the
        // directory may create it even when the file turns out to be missing.
        val dir = context?.let { obtainDirectory(it, dirName) }
        if (TextUtils.isEmpty(dir)) return ""

        var targetFile = FileUtils2.getFile(dir + File.separator + fileName)
        if (targetFile.exists()) return targetFile.absolutePath
        return ""
    }

    /**
     * 在UI线程中，加载自定义错误页面
     */
    @JvmStatic
    fun showCustomErrorPage(view: LarkWebView?,
                            url: String?,
                            errPage: String?,): Boolean {
        // Off the main thread this returns false without touching the view.
        if (!MainThreadExecutor2.isMainThread()) {
            LineTracer.record(orgPath, "LKErrorPageUtils","277")
            Log.e(TAG, "plz run on ui thread")
            return false
        }
        // A null view and a missing ErrorPageService both end in false.
        val service = view?.serviceManager?.getService(ErrorPageService::class.java)
            ?: run {
                LineTracer.record(orgPath, "LKErrorPageUtils","283")
                Log.e(TAG, "handleWebContainerDirect fail, service null")
                return false
            }
        val errDesc = "Show Custom Error Page"
        // Uses the fixed code -2 and a fixed description. A null url or errPage becomes "", the
        // fifth argument is always "", and the service's result is returned as it is.
        return service.onReceivedError(view, -2, errDesc, url ?: "", "", errPage ?: "")
    }

    /**
     * Queried again and logged on every read, with nothing cached.
     */
    private val isCustomUiEnabled: Boolean
        private get() {
            val enable = SyvoRiaModule.getSyvoRiaService()
                .isEnable("openplatform.web.errorpage.custom_ui_config_enable")
            LineTracer.record(orgPath, "LKErrorPageUtils","299")
            Log.i(TAG, "enable custom errPage: $enable")
            return enable
        }

    @JvmStatic
    fun isNetDetectUrl(url: String?): Boolean {
        if (null == url) return false
        return try {
            val builder = Uri.parse(url).buildUpon()
            builder.clearQuery()
            TextUtils.equals(builder.toString(), "lkweb://local/netdetect")
        } catch (e: Throwable) {
            LineTracer.record(orgPath, "LKErrorPageUtils","264")
            Log.e(TAG, e)
            false
        }
    }

    @JvmStatic
    fun isErrorPage(view: WebView?): Boolean {
        // A prefix match, so any query is accepted. A null view or url gives false.
        return view?.url?.startsWith("lkweb://local/errorpage") == true

    }

    @JvmStatic
    fun reloadOriginalPage2(view: WebView?) {
        if (view == null) return
        val url = view.url ?: return
        // For a URL that is not an error page, getFailedUrl returns the URL unchanged, so the
        // current page is loaded again.
        val originalUrl = getFailedUrl(url)
        if (TextUtils.isEmpty(originalUrl)) return
        // JSONObject.quote wraps the URL in double quotes and escapes it, which yields a valid
        // JavaScript string literal.
        val reloadJs = "javascript:(function reloadOriginalPage() {" +
                "window.location.replace(" + JSONObject.quote(originalUrl) + ");" +
                "})()"
        val logger = "reload js:$reloadJs"
        LineTracer.record(orgPath, "LKErrorPageUtils","89")
        Log.i(TAG, logger)
        view.evaluateJavascript(reloadJs, null)
    }

    @JvmStatic
    fun readFileBytes(filePath: String?): ByteArray? {
        try {
            // The buffer length comes from available() and is filled by a single read call. Any
            // Throwable leads to null.
            val input = FileUtils2.openInputStream(filePath)
            val length = input.available()
            val bytes = ByteArray(length)
            input.read(bytes)
            input.close()
            return bytes
        } catch (e: Throwable) {
            LineTracer.record(orgPath, "LKErrorPageUtils","170")
            Log.e(TAG, e)
        }
        return null
    }

    @JvmStatic
    fun getFailedUrl(urlString: String?): String? {
        if (urlString != null && urlString.startsWith("lkweb://local/errorpage")) {
            try {
                val uri = Uri.parse(urlString)
                if (uri.isHierarchical) {
                    val failedUrl = uri.getQueryParameter("failedUrl")
                    if (!TextUtils.isEmpty(failedUrl)) {
                        return failedUrl
                    }
                }
            } catch (e: Exception) {
                LineTracer.record(orgPath, "LKErrorPageUtils","252")
                Log.e(TAG, e.message)
            }
        }
        return urlString
    }

    /**
     * 解压js错误页操作
     * 在线程池执行，解压成功后回调[callback]
     */
    @JvmStatic
    fun tryUnZipErrorPage(run: Boolean,
                          monitorContext: MonitorContext?,
                          page: String?,
                          callback: Runnable?
    ) {
        // The work runs on the cached pool. The callback runs on that pool thread, either when
        // index.html already exists or after a successful unzip, and never after a failure.
        CoreThreadPool.getDefault().cachedThreadPool.execute(object : Runnable {
            override fun run() {
                LineTracer.record(orgPath, "LKErrorPageUtils${'$'}tryUnZipErrorPage${'$'}1","38")
                Log.i(TAG, "start try unzip error page")
                // 解压js错误页用当前上下文LarkContext的app
                val context = LarkContext.getApplication()
                // Uses the application context from LarkContext, not one passed in by the caller.
                if (context == null) {
                    LineTracer.record(orgPath, "LKErrorPageUtils${'$'}tryUnZipErrorPage${'$'}1","41")
                    Log.i(TAG, "context not init")
                    return
                }
                // 错误页文件存在则不进行解压
                if (getErrorPageFilePath(context).isNotEmpty()) {
                    LineTracer.record(orgPath, "LKErrorPageUtils${'$'}tryUnZipErrorPage${'$'}1","45")
                    Log.i(TAG, "error page exists, jump unzip")
                    callback?.run()
                    return
                }

                val unzipStart = System.currentTimeMillis()
                try {
                    // 获取解压输出目录
                    val errorPageDir = obtainDirectory(context, "lk_error_page")
                    // obtainDirectory returns "" rather than null on failure. The IOException
                    // sends this case to the same report path as an unzip failure.
                    if (null == errorPageDir || errorPageDir.isEmpty()) {
                        throw IOException("outPathString is null")
                    }
                    // 获取assets中的错误页资源
                    val inputStream: InputStream = context.assets.open("lk_error_page_html.zip")
                    // 使用ZipInputStream转换
                    val zipInputStream = ZipInputStream(inputStream)
                    // 执行解压错误页放到输出目录
                    FileUtils.unzip(zipInputStream, errorPageDir)
                    // Time in milliseconds from the skip check to the end of unzip, used only for
                    // the log.
                    val unzipSpend = System.currentTimeMillis() - unzipStart
                    LineTracer.record(orgPath, "LKErrorPageUtils${'$'}tryUnZipErrorPage${'$'}1","61")
                    Log.i(TAG, "unzip error page cost :$unzipSpend")
                    callback?.run()
                }catch (e: Throwable) {
                    // A missing asset, a missing directory or an unzip error is each reported with
                    // the run flag in the message text, and this is the only place run is used.
                    ErrorTracker.reportError(monitorContext, page, "unzip error pag error:$run")
                    LineTracer.record(orgPath, "LKErrorPageUtils${'$'}tryUnZipErrorPage${'$'}1","68")
                    Log.e(TAG, "unzip error page error:" + e.message)
                }
            }
        })
    }
}
