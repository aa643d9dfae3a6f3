package com.ss.android.lark.statistics.chat

import android.util.Log

/** The chat's tracking events, written to the log. */
object ChatHitPointNew {
    private const val TAG = "ChatHitPointNew"

    /** A click on a URL card of the chat: the link, the preview, the action and the card's component and app. */
    @JvmStatic
    fun N(
        url: String?,
        previewId: String?,
        action: String,
        componentId: String?,
        target: String?,
        appId: String?,
        sceneType: String?,
        extra: Map<String, Any?>
    ) {
        Log.i(TAG, "im_chat_url_card_click url=$url preview=$previewId click=$action component=$componentId target=$target app=$appId scene=$sceneType $extra")
    }
}
