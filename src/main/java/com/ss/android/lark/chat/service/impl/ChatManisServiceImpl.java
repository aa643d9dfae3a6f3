/*
 * Opens a chat as a remote service. Each method builds a ValreNix request tagged with
 * SourceType.IPC, from either a chat id or a chatter id, and passes it to the ChatNavigator
 * singleton along with the context given at construction.
 */
package com.ss.android.lark.chat.service.impl;

import android.content.Context;

import com.ss.android.lark.biz.im.api.bundle.ValreNix;
import com.ss.android.lark.biz.im.api.bundle.SourceType;
import com.ss.android.lark.chat.service.IChatManisService;
import com.ss.android.lark.chatwindow.ChatNavigator;
import com.ss.android.lark.manis.annotation.RemoteServiceImpl;

@RemoteServiceImpl(service = IChatManisService.class)
public class ChatManisServiceImpl implements IChatManisService {

    /**
     * Context supplied once by the constructor and passed to every openChat call.
     */
    private Context mContext;

    public ChatManisServiceImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void openChatByChatId(String chatId) {
        ValreNix valreNix = ValreNix.builder().chatId(chatId).sourceType(SourceType.IPC).build();
        ChatNavigator.getInstance().openChat(mContext, valreNix);
    }

    @Override
    public void openChatByChatterId(String chatterId) {
        ValreNix valreNix = ValreNix.builder().chatterId(chatterId).sourceType(SourceType.IPC).build();
        ChatNavigator.getInstance().openChat(mContext, valreNix);
    }
}
