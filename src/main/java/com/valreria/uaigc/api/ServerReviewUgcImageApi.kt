/*
 * Bridges the SDK's callback-style send into a suspend call. The coroutine waits until the
 * callback fires, then returns the response or throws an IOException carrying the server's error
 * message.
 */
package com.valreria.uaigc.api

import com.bytedance.lark.pb.basic.v1.Command
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.sdk.SdkSender
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The image review as the server does it (through the SDK's sender); an unanswered review throws. */
class ServerReviewUgcImageApi : ReviewUgcImageApi {
    /**
     * No cancellation handler is registered, so cancelling the caller does not stop the request. A
     * later resume of the cancelled continuation is ignored by the coroutine library.
     */
    override suspend fun reviewUgcImage(request: ReviewUgcImageApi.ReviewUgcImageRequest): ReviewUgcImageApi.ReviewUgcImageResponse =
        suspendCancellableCoroutine { cont ->
            SdkSender.asynSendRequestNonWrap(Command.REVIEW_UGC_IMAGE, request, object : IGetDataCallback<ReviewUgcImageApi.ReviewUgcImageResponse> {
                override fun onError(err: ErrorResult) {
                    // Every server error becomes an IOException, so callers catch one type.
                    cont.resumeWithException(IOException(err.message))
                }

                override fun onSuccess(data: ReviewUgcImageApi.ReviewUgcImageResponse) {
                    cont.resume(data)
                }
            }, null)
        }
}
