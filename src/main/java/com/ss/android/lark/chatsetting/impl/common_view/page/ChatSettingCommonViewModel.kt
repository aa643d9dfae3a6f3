/*
 * onCreate fills chatLiveData from the arguments; closeChat compares a closed chat's id with it
 * and posts the answer to closePageLiveData for the page to observe.
 */
package com.ss.android.lark.chatsetting.impl.common_view.page

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.lark.chat.entity.chat.Chat

/**
 * The chat a settings page is for, made from the page's arguments ("chat_id", "chat_name"), and
 * the signal to close the page ([closeChat] with the page's chat gives true).
 */
class ChatSettingCommonViewModel : ViewModel() {
    private val chatLiveData = MutableLiveData<Chat>()
    private val closePageLiveData = MutableLiveData<Boolean>()

    /**
     * Builds a new Chat on each call, replacing the last one; a missing key leaves the id or the
     * name null.
     */
    fun onCreate(arguments: Bundle) {
        val chat = Chat()
        chat.id = arguments.getString(KEY_CHAT_ID)
        chat.name = arguments.getString(KEY_CHAT_NAME)
        // This uses setValue, so both this method and closeChat must run on the main thread.
        chatLiveData.value = chat
    }

    fun getChatLiveData(): LiveData<Chat> = chatLiveData

    fun getClosePageLiveData(): LiveData<Boolean> = closePageLiveData

    /** The chat [chatId] was closed (left, disbanded): tells the page whether it is the page's chat. */
    fun closeChat(chatId: String) {
        // Posts false as well, for example before onCreate or for another chat's id.
        closePageLiveData.value = chatLiveData.value?.id == chatId
    }

    companion object {
        const val KEY_CHAT_ID = "chat_id"
        const val KEY_CHAT_NAME = "chat_name"
    }
}
