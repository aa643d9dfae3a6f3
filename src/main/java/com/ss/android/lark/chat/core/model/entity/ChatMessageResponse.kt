package com.ss.android.lark.chat.core.model.entity

/** The messages of a chat window that a chat-window preload task loads ahead. */
class ChatMessageResponse
