// Stand-in for the maker's downloader SDK (com.ss.android.socialbase.downloader): a task fetches its
// URL over HttpURLConnection on a background thread into savePath/name, then tells its listener on
// the main thread.
package com.ss.android.socialbase.downloader.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class Downloader private constructor() {
    private var url: String? = null
    private var name: String? = null
    private var savePath: String? = null
    private var listener: AbsDownloadListener? = null

    fun url(url: String) = apply { this.url = url }
    fun name(name: String) = apply { this.name = name }
    fun savePath(savePath: String) = apply { this.savePath = savePath }
    /** The scene a download monitor would file it under; no monitor runs here. */
    fun monitorScene(scene: String) = this
    fun mainThreadListener(listener: AbsDownloadListener) = apply { this.listener = listener }

    /** Starts the download; returns its id. */
    fun download(): Int {
        val id = ids.incrementAndGet()
        val info = DownloadInfo(id, url.orEmpty(), savePath.orEmpty(), name.orEmpty())
        executor.execute {
            val error = try {
                fetch(info)
                null
            } catch (e: Exception) {
                BaseException(BaseException.NETWORK, e.toString())
            }
            val listener = listener ?: return@execute
            Handler(Looper.getMainLooper()).post { if (error == null) listener.onSuccessed(info) else listener.onFailed(info, error) }
        }
        return id
    }

    private fun fetch(info: DownloadInfo) {
        val connection = URL(info.url).openConnection() as HttpURLConnection
        try {
            val code = connection.responseCode
            if (code !in 200..299) throw java.io.IOException("HTTP $code")
            val target = File(info.targetFilePath)
            target.parentFile?.mkdirs()
            connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private val ids = AtomicInteger()
        private val executor = Executors.newCachedThreadPool()

        @JvmStatic
        fun with(context: Context): Downloader = Downloader()
    }
}
