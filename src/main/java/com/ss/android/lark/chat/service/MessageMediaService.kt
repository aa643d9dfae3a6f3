package com.ss.android.lark.chat.service

import com.norriren.framework.callback.IGetDataCallback
import com.norriren.framework.callback.OnUpdateProgressListener
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.Scene
import com.ss.android.lark.chat.entity.message.MessageInfo
import com.ss.android.lark.image.entity.Image
import com.ss.android.lark.keyboard.dtocompat.FrameInfo
import com.ss.android.lark.keyboard.dtocompat.VideoInfo
import io.reactivex.Observable

/** A chat's media and threads: video covers, a message's replies and image uploads. */
@JvmSuppressWildcards
interface MessageMediaService {
    /** The cover frame of each video, by the video's path. */
    fun extractVideoFrames(videoInfos: List<VideoInfo>): Observable<Map<String, FrameInfo>>

    /** The message [messageId] and its replies, read locally or, with [forceServer], from the server. */
    fun loadMessages(messageId: String, forceServer: Boolean, callback: IGetDataCallback<List<MessageInfo>>)

    /** Uploads the images at [paths], one after another, and gives each uploaded image in order. */
    fun uploadImages(
        paths: List<String>,
        restrictions: Boolean,
        isReEdit: Boolean,
        listener: OnUpdateProgressListener?,
        biz: Biz,
        scene: Scene
    ): Observable<Image>
}
