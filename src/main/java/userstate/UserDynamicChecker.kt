/*
 * Posts the configured key list to the user dynamic endpoint through requester and keeps a timer
 * on the main handler. Each completed response, success or failure, reposts checkTask after
 * intervalMillis. Only a success updates lastCheckTime. Unforced fetches use lastCheckTime to skip
 * requests made within the interval. Callers observe requester to read the parsed data.
 */
package userstate

import com.valreria.network.bean.BizResponse
import com.valreria.network.http.AsyncState
import com.valreria.network.http.HttpRequestLiveData
import com.valreria.network.http.LoadingState
import com.valreria.network.http.SuccessState
import com.valreria.utils.ThreadUtils2
import com.valreria.utils.logger.FLogger
import org.json.JSONArray
import org.json.JSONObject

/**
 * 定时检查（或调用强制检查）用户动态配置
 */
class UserDynamicChecker<T>(clazz: Class<T>, private val keys: List<String>, private val intervalMillis: Long = 6 * 3600 * 1000L) {
    val requester = HttpRequestLiveData(clazz)
    /**
     * -1 marks that no check has succeeded yet, so the first unforced fetch always posts.
     */
    private var lastCheckTime = -1L
    private val checkTask = object : Runnable {
        override fun run() {
            fetch(false)
            // 尝试六个小时轮询一次
            ThreadUtils2.mainHandler.postDelayed(this, intervalMillis)
        }
    }

    init {
        requester.responseSource.observeForever(UserDynamicObserverAdapter(::onRequestResult))
    }

    private fun onRequestResult(asyncState: AsyncState<BizResponse<T>>) {
        // Intermediate states such as loading are ignored. Only finished requests reschedule.
        if (!asyncState.complete) return

        if (asyncState is SuccessState) {
            lastCheckTime = System.currentTimeMillis()
        }
        // This also runs on failure, so a failed check is retried one interval later.
        schedule()
    }

    internal fun cancel() {
        if (requester.responseSource.value is LoadingState<*>) {
            requester.cancel()
            ThreadUtils2.mainHandler.removeCallbacks(checkTask)
        }
    }

    internal fun fetch(force: Boolean) {
        // With the default 21,600,000 ms interval, a success at time t lets a call at t+21,600,000
        // through the >= check. A call one ms earlier is skipped.
        if (force || lastCheckTime < 0 || System.currentTimeMillis() - lastCheckTime >= intervalMillis) {
            val arr = JSONArray()
            keys.forEach {
                arr.put(it)
            }
            val jsonParams = JSONObject().apply {
                put("key_list", arr)
            }
            requester.post("Infra", "/alice/user/dynamic", jsonParams)
        }
    }

    internal fun schedule() {
        FLogger.i("UserDynamic", "scheduleCheck ${keys.joinToString { "," }} $intervalMillis")
        val handler = ThreadUtils2.mainHandler
        // Removing the pending task first keeps only one checkTask queued. The response's schedule
        // call replaces the post from run, so the next run is timed from the response.
        handler.removeCallbacks(checkTask)
        handler.postDelayed(checkTask, intervalMillis)
    }
}
