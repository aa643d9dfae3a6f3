/*
 * Detects a hung WebView page by evaluating a trivial JavaScript expression and waiting for its
 * callback within a timeout. start first asks for document.readyState, with checkTimeoutRunnable
 * as a guard in case no answer comes. It pings at once when the page is complete, or after
 * sendPingDelay otherwise. Each ping posts hangRunnable before evaluating: a callback cancels it
 * and resets hangCount, while a timeout reports onHang and pings again until maxHangCount timeouts
 * build up. isVisible gates these steps, and stop clears all three posted runnables so no delayed
 * task fires afterwards.
 */
package webview.hang2

import android.webkit.ValueCallback
import com.ss.android.lark.miriza.utils.di.OfficeLogger
import com.ss.android.lark.miriza.utils.di.ThreadUtil
import com.ss.android.lark.officewebview.base.WelsaNixView
import com.ss.android.lark.officewebview.quality.HangDetectConfig
import com.ss.android.lark.officewebview.quality.hang.HangDetectStrategy
import com.ss.android.lark.officewebview.quality.hang.detect.JSPingCheckSource
import com.ss.android.lark.officewebview.quality.hang.detect.ResetPingSource
import webview.optimize.WebViewOptimizeUtil

class JsPingHangDetector(
    private val webView: WelsaNixView,
    private val onHang: () -> Unit,
    private val onPingResponse: () -> Unit,
) : HangDetector {
    companion object {
        private const val TAG = "RunJSPingHangDetector"
    }

    private val strategy = HangDetectStrategy.JS_PING

    /**
     * Each timing falls back to 5000 ms and maxHangCount falls back to 2 when no config is set.
     */
    private val config: HangDetectConfig? = WebViewOptimizeUtil.hangDetectConfig
    private val checkReadyTimeout: Long = config?.checkReadyTimeout ?: 5000
    private val sendPingDelay: Long = config?.sendPingDelay ?: 5000
    private val pingTimeout: Long = config?.pingTimeout ?: 5000
    private var maxHangCount: Int = config?.maxHangCount ?: 2

    /**
     * Set by start and cleared by stop; hangRunnable, delayPingRunnable, the readyState callback
     * and sendPing all check it before acting.
     */
    private var isVisible = false

    /**
     * Makes repeated start calls skip the ready check until stop clears it.
     */
    private var started = false

    /**
     * Counts ping timeouts since the last response or reset.
     */
    private var hangCount = 0

    /**
     * Fires when a ping gets no callback within pingTimeout. The count rises before the visibility
     * check, so a timeout while invisible still counts but reports nothing. Example with
     * maxHangCount 2: the first timeout calls onHang and pings again; the second calls onHang,
     * resets the count to 0 and sends no further ping.
     */
    private val hangRunnable: Runnable = object : Runnable {
        override fun run() {
            hangCount++
            OfficeLogger.debug2(
                TAG,
                "hang biz: ${webView.renreVo}, timeout:$hangCount, isVisible: $isVisible"
            )
            if (!isVisible) {
                return
            }
            onHang()
            if (hangCount >= maxHangCount) { // 判定卡死，重置
                OfficeLogger.debug2(TAG, "hang detected")
                resetPing(ResetPingSource.HangDetected.value)
            } else { // 卡死之后再次探测
                sendPing(JSPingCheckSource.DOUBLE_CHECK.value)
            }
        }
    }

    /**
     * Posted when readyState was not complete; it pings after sendPingDelay without checking
     * readyState again.
     */
    private val delayPingRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isVisible) {
                OfficeLogger.info(TAG, "delay ping start")
                sendPing(JSPingCheckSource.NOT_READY_DELAY.value)
            }
        }
    }

    /**
     * 检查页面状态超时，直接发起探活
     */
    private val checkTimeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            OfficeLogger.info2(
                TAG,
                "checkState timeout, force start ping"
            )
            // Does not check isVisible itself; sendPing does that check and cancels everything if
            // the view is hidden.
            sendPing(JSPingCheckSource.UNRESPONSIVE.value)
        }
    }

    /**
     * Posts the timeout guard before asking for readyState, so a page whose JavaScript never
     * answers still gets pinged after checkReadyTimeout.
     */
    private fun checkReadyAndPing() {
        if (webView.webViewIsDestroy) {
            return
        }
        OfficeLogger.info(TAG, "checkReadyAndPing")

        ThreadUtil.postDelayed3(checkTimeoutRunnable, checkReadyTimeout)

        try {
            webView.evaluateJavascript("document.readyState", object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    // A reply that arrives in time cancels the forced ping from the timeout guard.
                    ThreadUtil.removeCallbacks4(checkTimeoutRunnable)

                    if (!isVisible) {
                        return
                    }
                    // evaluateJavascript hands back the result as a JSON string, for example
                    // "\"complete\"", so the quotes are stripped before comparing.
                    val state = value?.replace("\"", "")
                    if (state == "complete") {
                        sendPing(JSPingCheckSource.AFTER_READY.value)
                    } else {
                        OfficeLogger.info(
                            TAG,
                            "page is $state, not ready, wait ${sendPingDelay}ms to ping"
                        )
                        ThreadUtil
                            .postDelayed3(delayPingRunnable, sendPingDelay)
                    }
                }
            })
        } catch (t: Throwable) {
            // All pending tasks are dropped, the guard included, so this cycle sends no ping;
            // started stays true, so later start calls skip until stop.
            cancelCallbacks()
            OfficeLogger.debugWithThrowable(TAG, "checkState error", t)
        }
    }

    /**
     * Removes all three delayed tasks; called before every new ping, on stop and on errors.
     */
    private fun cancelCallbacks() {
        ThreadUtil.removeCallbacks4(hangRunnable)
        ThreadUtil.removeCallbacks4(checkTimeoutRunnable)
        ThreadUtil.removeCallbacks4(delayPingRunnable)
    }

    /**
     * Cancels a pending timeout and zeroes the count but schedules nothing, so no more pings are
     * sent until a stop and start cycle.
     */
    private fun resetPing(from: String) {
        OfficeLogger.info(TAG, "resetPing, from $from")
        ThreadUtil.removeCallbacks4(hangRunnable)
        hangCount = 0
    }

    /**
     * Arms the hang timer before evaluating the ping script, so a script that never calls back
     * still triggers hangRunnable after pingTimeout.
     */
    private fun sendPing(from: String) {
        OfficeLogger.info(TAG, "sendPing, from $from")

        if (!isVisible || webView.webViewIsDestroy) {
            OfficeLogger.info(TAG, "stop sendPing, webView is invisible or destroy")
            cancelCallbacks()
            return
        }

        // Clearing first keeps a single hang timer and drops any pending ready check or delayed
        // ping.
        cancelCallbacks()
        try {
            ThreadUtil.postDelayed3(hangRunnable, pingTimeout)
            webView.evaluateJavascript("(function(){return 'onReceive';})()", object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    resetPing(ResetPingSource.Normal.value)
                    onPingResponse()
                }
            })
        } catch (t: Throwable) {
            OfficeLogger.debugWithThrowable(TAG, "evaluateJavascript ping error", t)
            resetPing(ResetPingSource.Error.value)
            onPingResponse()
        }
    }

    /**
     * Delegates to HangDetectorHelper; this class schedules nothing on init.
     */
    override fun init() {
        HangDetectorHelper.init(this)
    }

    /**
     * Visibility is set before the early returns. A page that is not ready leaves started false,
     * so the next start tries again.
     */
    override fun start() {
        isVisible = true
        if (started) {
            OfficeLogger.info(TAG, "renreVo=${webView.renreVo} has checked")
            return
        }

        if (!webView.isReady()) {// 页面没有准备好，不检测
            return
        }

        OfficeLogger.info(
            TAG,
            "start: renreVo=${webView.renreVo}, webViewId=${
                Integer.toHexString(
                    System.identityHashCode(
                        webView
                    )
                )
            } "
        )
        started = true
        hangCount = 0

        // Clears tasks left from an earlier cycle before the new ready check.
        cancelCallbacks()
        checkReadyAndPing()
    }

    /**
     * Resets visibility, started and the count together, so the next start runs a fresh ready
     * check and ping.
     */
    override fun stop() {
        OfficeLogger.info(TAG, "stop: renreVo=${webView.renreVo}, webViewId=${
            Integer.toHexString(
                System.identityHashCode(
                    webView
                )
            )
        }")
        isVisible = false
        started = false
        hangCount = 0
        cancelCallbacks()
    }

}
