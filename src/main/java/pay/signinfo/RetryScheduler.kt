/*
 * Runs a caller-supplied request factory on the main looper, counting the calls and capping them
 * at maxRequestCount. start() posts the first run right away. Each later run happens only when the
 * caller invokes tryScheduleNext(), which either posts run() after nextCheckInterval or stops once
 * the cap is reached. stop() cancels the latest request and drops any pending runs. sendRequest is
 * a separate helper that builds and sends one HTTP call.
 */
package pay.signinfo

import android.os.Handler
import android.os.Looper
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import net.CancelableRequest
import net.HttpClient2
import net.ResultCallback2
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 重试调度器
 * 负责定时重试网络请求，支持最大重试次数限制
 */
class RetryScheduler(
    private val maxRequestCount: Int,
    private val requestTask: () -> CancelableRequest?
) : Runnable {

    // 原子布尔：是否正在运行
    private val isRunning = AtomicBoolean(true)

    // 主线程Handler
    private val handler = Handler(Looper.getMainLooper())

    // 当前正在执行的请求
    private var currentRequest: CancelableRequest? = null

    // 当前已请求次数
    private var requestCount = 0

    // 下次检查间隔
    private var nextCheckInterval: Long = 500

    // 是否暂停发起请求
    private var isSuspended = false

    /**
     * 判断是否达到最大重试次数
     */
    private fun hasReachedLimit(): Boolean = requestCount >= maxRequestCount

    /**
     * 创建新请求
     */
    private fun createRequest() {
        // Only the newest handle is kept, and it is the one stop() cancels.
        currentRequest = requestTask()
    }

    /**
     * 启动调度器
     */
    @Synchronized
    fun start() {
        isRunning.set(true)
        handler.post(this)
    }

    /**
     * 停止调度
     */
    @Synchronized
    fun stop() {
        isRunning.set(false)
        currentRequest?.cancel()
        handler.removeCallbacks(this)
    }

    /**
     * 设置检查间隔
     */
    fun setIntervalMillis(interval: Long) {
        nextCheckInterval = interval
    }

    /**
     * 尝试安排下次执行
     * @return true 表示已达到最大次数
     */
    @Synchronized
    fun tryScheduleNext(): Boolean {
        // With maxRequestCount 3, start() gives request 1, and two tryScheduleNext() calls give
        // requests 2 and 3, each 500 ms later. The third call sees 3 >= 3, stops the scheduler and
        // returns true.
        if (hasReachedLimit()) {
            stop()
            return true
        }
        isSuspended = false
        handler.postDelayed(this, nextCheckInterval)
        return false
    }

    /**
     * 具体执行
     */
    override fun run() {
        if (isRunning.get() && requestCount < maxRequestCount && !isSuspended) {
            requestCount++
            createRequest()
        }
    }

    companion object {
        /**
         * 发送请求
         */
        fun <T> sendRequest(
            methodName: String, param: JSONObject, appId: String, merchantId: String,
            riskInfo: String, callback: ResultCallback2<T>
        ): CancelableRequest {
            val url = GaltaNorParamsUtils.p(
                methodName, GaltaNorParamsUtils.HostAPI.CYRONEX
            )
            val params = GaltaNorParamsUtils.m(methodName, param.toString(), appId, merchantId)
            // This is set after the helper builds the map, so it replaces any risk_info entry the
            // map already holds.
            params["risk_info"] = riskInfo

            return HttpClient2.request(
                url, params, GaltaNorParamsUtils.u(url, methodName, emptyMap()),
                callback
            )
        }
    }
}
