/*
 * Parses SCC JSON events, passes each one to registered SccLogListener instances and logs timing
 * between start and end events for the same URL. Every event with a non-empty event key and URL
 * reaches onEvent on the calling thread. Block-page show and resume events are also posted to the
 * main thread.
 */
package app.scc.bridge

import com.norriren.framework.utils.md5ByteToHex
import com.ss.android.lark.log.Log
import mainthread.MainThreadExecutor
import org.json.JSONObject
import dormetra.UrlSanitizer

object SccLogger : SccEventListener {

    /**
     * addListener rejects duplicates, so each listener gets each callback once.
     */
    private var listeners = mutableListOf<SccLogListener>()
    /**
     * Maps URL to start time in milliseconds; a repeated start overwrites it, and an end removes
     * it.
     */
    private val urlStartTimes = linkedMapOf<String, Long>()

    override fun handleJsonEvent(json: JSONObject?) {
        handleSccEvent(json ?: return)
    }

    @JvmStatic
    fun addListener(listener: SccLogListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: SccLogListener) {
        listeners.remove(listener)
    }

    private fun handleSccEvent(json: JSONObject) {
        val key = json.optString("event")
        val url = json.optString("url")
        // optString returns an empty string for a missing key, so an absent event or url ends here
        // after an error log.
        if (key.isNullOrEmpty() || url.isNullOrEmpty()) {
            Log.e(
                "SccLogger",
                "log key or url is null or empty key.isNullOrEmpty=${key.isNullOrEmpty()} url.isNullOrEmpty=${url.isNullOrEmpty()}"
            )
            return
        }
        // A missing label or detail reaches listeners as the string "null", while the completion
        // log below uses optString without a default.
        val label = json.optString("label", "null")
        val detail = json.optString("detail", "null")
        Log.i("SccLogger", "recordSccEvent key=$key")

        listeners.forEach { it.onEvent(url, key, label, detail) }
        when (key) {
            "scc_start" -> urlStartTimes[url] = System.currentTimeMillis()
            "scc_end" -> {
                val startTime = urlStartTimes[url]
                urlStartTimes.remove(url)
                // An end with no recorded start logs nothing. Cost is end minus start, e.g. start
                // 1000 and end 1350 give 350 ms; the URL is logged only as MD5 hex and sanitized
                // text.
                startTime?.also {
                    val cost = System.currentTimeMillis() - it
                    val urlMd5 = url.toByteArray().md5ByteToHex()
                    val safeUrl = UrlSanitizer.sanitize(url)
                    Log.i(
                        "SccLogger",
                        "scc complete: cost=$cost safeUrl=$safeUrl label=${json.optString("label")} detail=${
                            json.optString("detail")
                        } urlMd5=$urlMd5 urlCostMapSize=${urlStartTimes.size}"
                    )
                }
            }

            "safebrowsing_dont_proceed" -> {
                // Both dont_proceed and proceed resume the page; only safebrowsing_show reports a
                // block.
                Log.i("SccLogger", "scc block page resume")
                MainThreadExecutor.post {
                    listeners.forEach { it.onResumePage(url) }
                }
            }

            "safebrowsing_show" -> {
                Log.i("SccLogger", "show scc block page")
                MainThreadExecutor.post {
                    listeners.forEach { it.onBlockPage(url) }
                }
            }

            "safebrowsing_proceed" -> {
                Log.i("SccLogger", "scc block page resume")
                MainThreadExecutor.post {
                    listeners.forEach { it.onResumePage(url) }
                }
            }
        }
    }
}
