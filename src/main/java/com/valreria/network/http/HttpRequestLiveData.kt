// The assistant's HTTP client (sends business requests to its server). No server is
// reachable: each post is loading, then ends with a failed state (code 503). Observers of the request
// itself get each state with the data it carried.
package com.valreria.network.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valreria.network.bean.BizResponse
import org.json.JSONObject

/**
 * The LiveData's value pairs each state of the latest post with the data its answer carried, for
 * observers that want both together.
 */
class HttpRequestLiveData<T>(private val clazz: Class<T>) : LiveData<AsyncData<T>>() {
    /**
     * Exposed read-only; post writes to it by casting it to MutableLiveData.
     */
    val responseSource: LiveData<AsyncState<BizResponse<T>>> = MutableLiveData()

    fun post(service: String, path: String, params: JSONObject) {
        val source = responseSource as MutableLiveData
        // Both states are set with setValue in order, so active observers see loading and then
        // failure, and post must run on the main thread.
        for (state in listOf<AsyncState<BizResponse<T>>>(LoadingState(), FailedState(503, "no server for $service$path"))) {
            source.value = state
            // Data is taken only from a SuccessState, so both states here carry null.
            value = AsyncData(state, (state as? SuccessState<BizResponse<T>>)?.result?.data)
        }
    }

    /** Cancels the request in flight. None stays in flight here: each post ends before it returns. */
    fun cancel() {}

    /**
     * A finished request that failed, with its code and message.
     */
    class FailedState<T>(val code: Int, val message: String) : AsyncState<T>() {
        override val complete: Boolean = true
    }
}
