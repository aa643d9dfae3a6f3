package com.ss.android.lark.chatwindow

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.ss.android.lark.biz.core.api.ICoreApi
import com.ss.android.lark.biz.core.api.UrlParams
import com.ss.android.lark.biz.im.api.bundle.ValreNix
import com.ss.android.lark.utils.ApiUtils

/**
 * Opens the chat window for a chat bundle through the program's link routing: a chat by its id
 * (app://client/chat/<id>), else the chat with a chatter (app://client/chat/open?chatterId=<id>).
 */
class ChatNavigator private constructor() {

    /** The link the chat of [bundle] opens under, or null when it names neither chat nor chatter. */
    fun chatUrl(bundle: ValreNix): String? {
        val builder = Uri.Builder().scheme("app").authority("client").appendPath("chat")
        when {
            !bundle.chatId.isNullOrEmpty() -> builder.appendPath(bundle.chatId)
            !bundle.chatterId.isNullOrEmpty() -> builder.appendPath("open").appendQueryParameter("chatterId", bundle.chatterId)
            else -> return null
        }
        return builder.build().toString()
    }

    fun openChat(context: Context, bundle: ValreNix) {
        val url = chatUrl(bundle) ?: return
        val extras = Bundle().apply { putString(EXTRA_SOURCE_TYPE, bundle.sourceType.name) }
        ApiUtils.getApi(ICoreApi::class.java)?.openUrl(context, UrlParams.Builder().setOrigin(url).setExtras(extras).build())
    }

    companion object {
        const val EXTRA_SOURCE_TYPE = "source_type"

        private val instance = ChatNavigator()

        @JvmStatic
        fun getInstance(): ChatNavigator = instance
    }
}
