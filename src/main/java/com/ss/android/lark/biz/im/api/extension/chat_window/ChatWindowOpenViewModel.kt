/*
 * Extensions observe read-only LiveData views, while only open writes the mutable fields behind
 * them.
 */
package com.ss.android.lark.biz.im.api.extension.chat_window

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.lark.chat.entity.chat.Chat
import draft.model.ChatInitData

/**
 * What an opening chat window shares with its extensions: the data it opened with and the chat,
 * which [open] sets together.
 */
class ChatWindowOpenViewModel : ViewModel() {
    private val initDataLive = MutableLiveData<ChatInitData>()
    private val chatLive = MutableLiveData<Chat>()

    val initData: LiveData<ChatInitData> get() = initDataLive

    val chat: LiveData<Chat> get() = chatLive

    fun open(data: ChatInitData) {
        // Setting value calls setValue, so open must run on the main thread. Init data is set
        // first, so observers of the chat already see the new init data.
        initDataLive.value = data
        chatLive.value = data.chat
    }
}
