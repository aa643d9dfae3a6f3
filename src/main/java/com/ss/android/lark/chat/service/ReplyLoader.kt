/*
 * Each call chooses its own result type T through its parser, so one loader serves any reply
 * shape; a lambda can be passed as the parser because ResponseParser is a fun interface.
 */
package com.ss.android.lark.chat.service

import com.bytedance.lark.pb.im.v1.GetRepliesRequest
import com.bytedance.lark.pb.im.v1.GetRepliesResponse
import com.norriren.framework.callback.IGetDataCallback

/** Asks for a message's replies; the answer is read by the caller's parser and handed to its callback. */
interface ReplyLoader {
    fun <T> loadReplies(request: GetRepliesRequest.Builder, parser: ResponseParser<T>, callback: IGetDataCallback<T>)

    fun interface ResponseParser<T> {
        fun parse(response: GetRepliesResponse): T
    }
}
