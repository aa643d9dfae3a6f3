/*
 * Loads a VCUrlImage by turning its url into a GlideUrl with per-user auth headers and handing it
 * to a wrapped GlideUrl-to-InputStream loader. loadData builds the headers, asks the loader for a
 * DataFetcher, stores it, and then passes that fetcher's data or error on to the caller's
 * callback. cancel and cleanup act on the stored fetcher. The cancelled flag covers a cancel that
 * arrives before a fetcher has been stored.
 */
package vc.image.glide

import app.di.resolveApplication
import app.imageloader.ResourceFetcher
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.ModelLoader
import com.ss.android.lark.log.Log
import com.ss.android.lark.passport.auth.IPassportAuthHeaderService
import com.ss.android.lark.passport_user.api.IUserListService
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.miravia.dependency.image.VCUrlImage
import java.io.InputStream

/**
 * 自定义图片loader，将VCUrlImage映射，执行真正的请求。
 * 通过持有参数2类型为GlideUrl的ModelLoader，把VCUrlImage转换为GlideUrl并执行真正的请求。
 */
class VCUrlImageDataFetcher(
    private val image: VCUrlImage?,
    private val loader: ModelLoader<GlideUrl, InputStream>,
    private val width: Int,
    private val height: Int
) : ResourceFetcher<InputStream> {

    /**
     * Written by loadData and read by cancel and cleanup, which may run on another thread, so the
     * write must be visible to them.
     */
    @Volatile
    private var fetcher: DataFetcher<InputStream>? = null
    /**
     * Set by cancel. loadData checks it after storing the fetcher, so a cancel that came earlier
     * still stops the request.
     */
    @Volatile
    private var cancelled = false

    /** Glide 请求时需要携带的鉴权 header */
    private fun buildAuthHeaders(url: String): Headers {
        val headers = HashMap<String, String>()
        // Any failure while resolving the services or the user, including a null application
        // hitting the !! below, is only logged. The request then goes out with empty headers
        // instead of failing.
        runCatching {
            val appContext = LarkContext.getApplication()!!
            val dataService = appContext.resolveApplication(IUserListService::class.java)
            val userId = dataService.getForegroundUser()?.userId
            // If there is no foreground user, or its id is empty, no auth headers are added.
            if (!userId.isNullOrEmpty()) {
                val authService = appContext.resolveApplication(IPassportAuthHeaderService::class.java)
                headers.putAll(authService.authHeaders(userId, url))
            }
        }.onFailure {
            Log.e("${TAG}", "currentAuthHeaders failed", it)
        }
        return MapHeaders(headers)
    }

    override fun loadData(priority: Priority, callback: ResourceFetcher.Callback<in InputStream>) {
        val url = image?.url
        // A null image or a null or empty url fails at once with IllegalArgumentException, and the
        // loader is never called.
        if (image == null || url.isNullOrEmpty()) {
            Log.e("${TAG}", "loadData failed: VCUrlImage url is empty")
            callback.onLoadFailed(IllegalArgumentException("VCUrlImage url is empty"))
            return
        }
        Log.i("${TAG}", "loadData start, url=$url")
        // 构造带鉴权的 GlideUrl
        val headers = buildAuthHeaders(url)
        val glideUrl = GlideUrl(url, headers)
        val loadData = loader.buildLoadData(
            glideUrl,
            width,
            height,
            Options()
        )
        // buildLoadData can return null when the wrapped loader cannot handle this GlideUrl. That
        // case is reported as an IllegalStateException.
        val f = loadData?.fetcher
        if (f == null) {
            Log.e("${TAG}", "loadData failed: no GlideUrl fetcher, url=$url")
            callback.onLoadFailed(IllegalStateException("No GlideUrl fetcher for VCUrlImage"))
            return
        }
        fetcher = f

        // The fetcher is stored before this check. A cancel that races with loadData therefore
        // either finds the stored fetcher or sets the flag that is caught here.
        if (cancelled) {
            Log.i("${TAG}", "loadData cancelled before fetch, url=$url")
            f.cancel()
            return
        }
        f.loadData(priority, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) {
                Log.i("${TAG}", "loadData success, url=$url")
                callback.onDataReady(data)
            }

            override fun onLoadFailed(e: Exception) {
                Log.e("${TAG}", "loadData failed, url=$url", e)
                callback.onLoadFailed(e)
            }
        })
    }

    override fun cleanup() {
        // This does nothing if loadData never got as far as storing a fetcher.
        fetcher?.cleanup()
    }

    override fun cancel() {
        cancelled = true
        // If no fetcher exists yet, only the flag takes effect, and loadData acts on it later.
        fetcher?.cancel()
    }

    override fun getDataSource(): DataSource = DataSource.REMOTE

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    companion object {
        private const val TAG = "VCUrlImageDataFetcher"
    }

    /** Map 实现：把调用方在外部填充好的 (String → String) header 封成 Headers 供 Glide 使用 */
    private class MapHeaders(private val headers: HashMap<String, String>) : Headers {
        override fun getHeaders(): Map<String, String> = headers
    }
}
