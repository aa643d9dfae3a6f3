/*
 * Wraps the SDK's callback request for a resource's block actions in an RxJava Observable. It
 * sends the built request with the QUERY_POLICY_CENTER_RESOURCE_BLOCK_ACTION command and decodes
 * the reply bytes.
 */
package com.ss.android.lark.conditional.access.display

import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.security.v1.QueryPolicyCenterResourceBlockActionRequest
import com.bytedance.lark.pb.security.v1.QueryPolicyCenterResourceBlockActionResponse
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.sdk.SdkSender
import io.reactivex.Observable

/**
 * Asks the policy center how a resource is to be shown: which actions block it (e.g. a message
 * whose file may not be opened).
 */
class CustomDisplayService {

    /** Sends the query; the answer, or the error, arrives on the returned stream. */
    fun queryResourceBlockAction(
        request: QueryPolicyCenterResourceBlockActionRequest.Builder
    ): Observable<QueryPolicyCenterResourceBlockActionResponse> = Observable.create { emitter ->
        SdkSender.asynSendRequestNonWrap(
            Command.QUERY_POLICY_CENTER_RESOURCE_BLOCK_ACTION,
            request.build(),
            object : IGetDataCallback<QueryPolicyCenterResourceBlockActionResponse> {
                // tryOnError drops the error, instead of raising it globally, when the subscriber
                // has already disposed.
                override fun onError(err: ErrorResult) {
                    emitter.tryOnError(RuntimeException(err.toString()))
                }

                override fun onSuccess(data: QueryPolicyCenterResourceBlockActionResponse) {
                    // Each subscription sends the request anew, so it gets exactly one response.
                    emitter.onNext(data)
                    // Completing right after the response lets operators such as firstOrError or
                    // blockingLast finish.
                    emitter.onComplete()
                }
            },
        ) { bytes -> QueryPolicyCenterResourceBlockActionResponse.decode(bytes) }
    }
}
