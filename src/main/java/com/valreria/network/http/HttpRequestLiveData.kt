// The assistant's HTTP client (sends business requests to its server). No server is
// reachable: each post is loading, then ends with a failed state (code 503). Observers of the request
// itself get each state with the data it carried.
package com.valreria.network.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valreria.network.bean.BizResponse
import org.json.JSONObject

class HttpRequestLiveData<T>(private val clazz: Class<T>) : LiveData<AsyncData<T>>() {
    val responseSource: LiveData<AsyncState<BizResponse<T>>> = MutableLiveData()
    private var last: Triple<String, String, JSONObject>? = null

    fun post(service: String, path: String, params: JSONObject) {
        last = Triple(service, path, params)
        val source = responseSource as MutableLiveData
        for (state in listOf<AsyncState<BizResponse<T>>>(LoadingState(), FailedState(503, "no server for $service$path"))) {
            source.value = state
            value = AsyncData(state, (state as? SuccessState<BizResponse<T>>)?.result?.data)
        }
    }

    /** Sends the last request again, if any. */
    fun retry() {
        last?.let { post(it.first, it.second, it.third) }
    }

    class FailedState<T>(val code: Int, val message: String) : AsyncState<T>() {
        override val complete: Boolean = true
    }
}
