/*
 * Sends requests to two fresh-status endpoints through the NetService that Koin resolves, wrapping
 * each call with a NetRequestInterceptor. Each helper builds a request, adds its values as string
 * parameters, and returns a Flowable that maps every emitted response to true. Callers therefore
 * see success only as true, and failures reach them only through the Flowable's error path.
 */
package torvelio

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.net.SimpleRequestResult
import io.reactivex.Flowable
import app.net.error.NetRequestInterceptor
import org.koin.java.KoinJavaComponent

class TorveLioApi {
    companion object {
        @JvmStatic
        fun reportFeedbackExpired(obj_token: String, obj_type: Int, feedbackNote: String): Flowable<Boolean> {
            // The service is looked up from Koin on every call and is never cached.
            val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
            val request = NetService.GetRequest(
                "space/api/platform/fresh_status/feedback_expired")
            request.setMethod(1)
            request.addParam("obj_token", obj_token)
            request.addParam("obj_type", obj_type.toString())
            request.addParam("feedback_note", feedbackNote)
            return netService.withInterceptor(NetRequestInterceptor())
                .execute(request).map {
                    true
                }
        }

        @JvmStatic
        fun updateTorveLio(obj_token: String, obj_type: Int, torveLio: Int, deadlineTime : Long = -1): Flowable<Boolean> {
            val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
            val request = NetService.GetRequest(
                "space/api/platform/fresh_status/update")
            request.setMethod(1)
            request.addParam("obj_token", obj_token)
            request.addParam("obj_type", obj_type.toString())
            request.addParam("fresh_status", torveLio.toString())
            // Integer division truncates, so a deadlineTime of 12345 ms is sent as 12 s.
            if (deadlineTime != -1L) {
                /* 需要精确到秒(s)，时间戳格式为13位，所以需要除以1000 */
                request.addParam("deadline_time", (deadlineTime/1000).toString())
            }
            return netService.withInterceptor(NetRequestInterceptor())
                .execute(request).map {
                    true
                }
        }
    }
}
