/*
 * Configures a WebView for card pages and runs a long-press flow that saves web images to the
 * gallery. setupWebView applies scroll, cache, zoom, storage, cookie, download and user-agent
 * settings in sequence. A long press on an image opens a one-item dialog, and choosing it runs
 * this chain: downloadImage stores a temp file in the cache directory, DownloadResultListener runs
 * on the main thread, and saveImageAsync hands copyToGallery to the io scheduler. Failures are
 * reported through showToast, which posts to the main looper. buildRequestHeaders separately
 * merges headers from services, registered providers and a JSON string.
 */
package webview3

import android.app.AlertDialog
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebView.HitTestResult
import android.widget.Toast
import app.annie.card.CardRegistry
import app.hybrid.registry.HybridRegistry
import bytedance.io.BdMediaFileSystem
import com.bytedance.android.annie.Annie
import com.bytedance.android.annie.R
import com.bytedance.android.annie.scheme.vo.refactor.CardParamVoNew
import com.bytedance.common.util.HoneyCombV11Compat
import com.bytedance.common.util.JellyBeanMR1V17Compat
import com.bytedance.common.util.LollipopV21Compat
import com.bytedance.common.utility.DigestUtils
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import docservice.DocService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import org.json.JSONObject
import webview.bridge3.WebViewListener

object WebViewHelper {
    /**
     * Settings are applied in sequence, and a later setter for the same property replaces an
     * earlier one.
     */
    @JvmStatic
    fun setupWebView(
        webView: WebView, cardParamVoNew: CardParamVoNew?, context: Context,
        url: String
    ) {
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The no-cache flag takes precedence: isLoadNoCache true gives LOAD_NO_CACHE whatever
        // isEnableAppCache says, false with app cache enabled gives LOAD_CACHE_ELSE_NETWORK, and
        // null params give LOAD_DEFAULT.
        if (cardParamVoNew != null && cardParamVoNew.isLoadNoCache) {
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        } else {
            webView.settings.cacheMode =
                if (cardParamVoNew != null && cardParamVoNew.isEnableAppCache()) WebSettings.LOAD_CACHE_ELSE_NETWORK else WebSettings.LOAD_DEFAULT
        }
        webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String, userAgent: String, contentDisposition: String,
                mimetype: String, contentLength: Long
            ) {
                // Downloads are forwarded to the WebViewListener service only when the context is
                // an Activity; otherwise the request is ignored.
                if (context is Activity) {
                    Annie.getService(WebViewListener::class.java).onWebViewEvent(
                        context, webView, url, userAgent, contentDisposition, mimetype, contentLength
                    )
                }
            }
        })
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Any exception here is swallowed, so the statements after the failing one in this block
        // are skipped and setup continues.
        try {
            webView.settings.javaScriptEnabled = true
            webView.settings.setSupportZoom(true)
            // Text zoom is a percentage, so 100 renders text at its unscaled size.
            webView.settings.textZoom = 100
            webView.settings.builtInZoomControls = true
            HoneyCombV11Compat.setDisplayZoomControl(webView.settings, false)
        } catch (e: Exception) {
        }
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true

        val settings = webView.settings
        val holder = CardRegistry.getRegistry()[url]
        if (holder != null) {
            holder.reporter
        }
        settings.allowFileAccess = false
        // Passing false lets media start playing without a user gesture.
        JellyBeanMR1V17Compat.setMediaPlaybackRequiresUserGesture(webView.settings, false)
        LollipopV21Compat.setAcceptThirdPartyCookies(webView, true)
        LollipopV21Compat.setMixedContentMode(
            webView.settings, WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        )

        val holder1 = CardRegistry.getRegistry()[url]
        if (holder1 != null) {
            holder1.reporter
        }
        // This installs the shared LongClickListener, which offers image saving.
        setLongClickSaveEnabled(webView, true)
        enableCookies(webView, cardParamVoNew)
        // The user agent is set last, once all other settings are in place.
        applyUserAgent(webView, url)
    }

    /**
     * The current user agent is replaced only when buildUserAgent returns non-null.
     */
    private fun applyUserAgent(webView: WebView, url: String) {
        val ua = buildUserAgent(webView.context, webView, url)
        if (ua != null) {
            webView.settings.userAgentString = ua
        }
    }

    private fun buildUserAgent(context: Context, webView: WebView, url: String): String? {
        val userAgent = WebViewUtil.getUserAgent(context, webView)
        val ua = StringBuilder(userAgent)
        // An empty base user agent is returned unchanged; otherwise WebViewUtil.appendSegment
        // extends the builder using the URL.
        return if (!TextUtils.isEmpty(userAgent)) WebViewUtil.appendSegment(ua, url) else userAgent
    }

    private fun enableCookies(webView: WebView, cardParamVoNew: CardParamVoNew?) {
        // CookieManager is a process-wide singleton, so this enables cookies for every WebView in
        // the app.
        CookieManager.getInstance().setAcceptCookie(true)
    }

    /**
     * One stateless instance is shared by all WebViews. It returns true only after the dialog is
     * shown, which consumes the press; returning false lets default long-press handling run.
     */
    private object LongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            if (v !is WebView) {
                return false
            }
            try {
                // Check if webview can be used
                val result = v.hitTestResult
                if (v.settings == null) {
                    return false
                }

                // Check if it's an image
                if (result.type == HitTestResult.IMAGE_TYPE
                    || result.type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                ) {
                    // Get the image url
                    val url = result.extra
                    // The dialog is offered only for URLs accepted by WebViewUtil.isHttpUrl and
                    // only when the view has a context.
                    if (url != null && v.context != null
                        && WebViewUtil.isHttpUrl(url)
                    ) {
                        val items = arrayOf<CharSequence>(
                            v.context.getString(
                                R.string.annie_web_save_image
                            )
                        )
                        // The dialog is titled with the image URL and has a single item, so any
                        // click means "save".
                        AlertDialog.Builder(v.context).setTitle(url)
                            .setItems(items, SaveImageClickListener(v, url)).show()
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            // Reached for non-image hits, rejected URLs or a swallowed exception.
            return false
        }

        internal class SaveImageClickListener(private val v: View, private val mUrl: String) :
            DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Assumes the view is a WebView, which holds because the listener is created only
                // for WebViews.
                val context = (v as WebView).context
                downloadImage(context, mUrl)
            }
        }
    }

    private fun downloadImage(context: Context, url: String) {
        // The fixed file name means each download overwrites the previous temp image. Path and
        // name are passed separately to the listener and joined there.
        val savePath = context.cacheDir.absolutePath + "/webview/"
        Downloader.with(context).url(url).name("long_click_img.tmp").savePath(savePath)
            .monitorScene("annie_web_img").mainThreadListener(
                DownloadResultListener(
                    context, url, savePath, "long_click_img.tmp"
                )
            ).download()
    }

    private fun copyToGallery(context: Context, url: String?, path: String?) {
        // The gallery file name is the MD5 hex of the URL plus ".png", so saving the same URL
        // again maps to the same name.
        val uri = BdMediaFileSystem.createImageUri(context, DigestUtils.md5Hex(url) + ".png")
        var os: OutputStream? = null
        var `is`: FileInputStream? = null
        var fileExists = false
        try {
            os = context.contentResolver.openOutputStream(uri)
            `is` = FileInputStream(path)
            var b: Int
            // Copies one byte per call until read returns -1 at end of stream.
            while (`is`.read().also { b = it } != -1) {
                os!!.write(b)
            }
            // Set only when the whole copy finishes; any exception before this leaves it false and
            // leads to the failure toast.
            fileExists = true
        } catch (e: Throwable) {
        }
        // On success the streams are closed, the media scanner is notified of the new image, and
        // the temp download file is deleted.
        if (fileExists) {
            try {
                os?.close()
            } catch (e: Throwable) {
            }
            try {
                `is`?.close()
            } catch (e: Throwable) {
            }
            //通知相册更新
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.setData(uri)
            context.sendBroadcast(intent)
            //删除元数据文件
            val metaFile = File(path)
            if (metaFile.exists() && metaFile.isFile) {
                metaFile.delete()
            }
            return
        }

        try {
            // Failure path: the toast is posted and both streams are closed in finally, each close
            // guarded on its own.
            showToast(context, R.string.annie_web_save_image_failed)
        } finally {
            try {
                os?.close()
            } catch (e: Throwable) {
            }
            try {
                `is`?.close()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Performs the gallery copy on the subscribing thread, which is io in saveImageAsync. It never
     * emits or completes.
     */
    internal class SaveImageSubscriber<T>(
        private val mContext: Context,
        private val mUrl: String?,
        private val mPath: String?
    ) : ObservableOnSubscribe<T> {
        override fun subscribe(emitter: ObservableEmitter<T>) {
            copyToGallery(mContext, mUrl, mPath)
        }
    }

    internal class DownloadResultListener(
        private val mContext: Context, private val mUrl: String, private val mPath: String,
        private val mName: String
    ) : AbsDownloadListener() {
        /**
         * Called on the main thread, as set by mainThreadListener in downloadImage.
         */
        override fun onFailed(info: DownloadInfo?, e: BaseException?) {
            showToast(mContext, R.string.annie_web_save_image_failed)
        }

        /**
         * The copied file is mPath + mName rather than info.targetFilePath, which is only checked
         * for emptiness. A null info or a null target path ends here with no toast.
         */
        override fun onSuccessed(info: DownloadInfo?) {
            if (info != null && info.targetFilePath != null) {
                if (!TextUtils.isEmpty(info.targetFilePath)) {
                    saveImageAsync(mContext, mUrl, mPath + mName)
                } else {
                    showToast(mContext, R.string.annie_web_save_image_failed)
                }
            }
        }
    }

    /**
     * Nothing happens if any argument is null or empty. subscribeOn(io) keeps the byte copy off
     * the main thread, and subscribe() attaches no callbacks.
     */
    private fun saveImageAsync(context: Context?, url: String?, path: String?) {
        if (context != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            Observable.create<Any?>(SaveImageSubscriber<Any?>(context, url, path)).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io()).subscribe()
        }
    }

    private fun showToast(context: Context, stringRes: Int) {
        // Posting to the main looper lets this be called from the io thread copyToGallery runs on.
        val handler = Handler(Looper.getMainLooper())
        handler.post(ToastRunnable(context, stringRes))
    }

    internal class ToastRunnable(private val mContext: Context, private val mRes: Int) :
        Runnable {
        override fun run() {
            Toast.makeText(mContext, mRes, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Disabling clears both the listener and long-clickability, and enabling restores both.
     */
    private fun setLongClickSaveEnabled(webView: WebView, enable: Boolean) {
        if (!enable) {
            webView.setOnLongClickListener(null)
            webView.isLongClickable = false
        } else {
            webView.isLongClickable = true
            webView.setOnLongClickListener(LongClickListener)
        }
    }

    /**
     * Later sources override earlier ones for the same key: DocService params first, then each
     * HybridRegistry provider in order, then the JSON headers. For example, {A:1} then {A:2} then
     * {"A":"3","B":""} yields {A:3}, and B is dropped because it is empty.
     */
    fun buildRequestHeaders(url: String?, headerJsonString: String?): Map<String, String> {
        val requestHeaders: MutableMap<String, String> =
            LinkedHashMap()
        if (url != null) {
            val docService = Annie.getService(DocService::class.java)
            requestHeaders.putAll(docService.getParams(url))
            val providers = HybridRegistry.providers
            for (provider in providers) {
                requestHeaders.putAll(provider.provide(url))
            }
        }
        if (headerJsonString != null) {
            // An empty JSON string returns the service and provider headers untouched.
            if (TextUtils.isEmpty(headerJsonString)) {
                return requestHeaders
            }
            // The JSONObject constructor throws JSONException for malformed text, and that
            // exception is not caught here.
            val jsonObject = JSONObject(headerJsonString)
            val iterator = jsonObject.keys()
            while (iterator != null && iterator.hasNext()) {
                try {
                    val key = iterator.next()
                    // optString converts a non-string value to its string form.
                    val `val` = jsonObject.optString(key)
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(`val`)) {
                        requestHeaders[key] = `val`
                    }
                } catch (ex: Exception) {
                }
            }
        }
        return requestHeaders
    }
}
