// Stand-in for the SDK's reply loader (it asks the server, or the SDK's local store, for a message's
// replies): neither is here, so each request ends with the no-server error (status 503).
package com.ss.android.lark.chat.service

import com.bytedance.lark.pb.im.v1.GetRepliesRequest
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.sdk.SdkSender

class OfflineReplyLoader : ReplyLoader {
    override fun <T> loadReplies(request: GetRepliesRequest.Builder, parser: ReplyLoader.ResponseParser<T>, callback: IGetDataCallback<T>) {
        val messageId = request.build().message_id
        callback.onError(ErrorResult(SdkSender.STATUS_NO_SERVER, "replies of $messageId: no server reachable"))
    }
}
