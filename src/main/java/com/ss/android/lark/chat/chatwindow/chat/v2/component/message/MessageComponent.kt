package com.ss.android.lark.chat.chatwindow.chat.v2.component.message

import androidx.lifecycle.LifecycleOwner

/** A chat window's message list; its lifecycle is the window's. */
class MessageComponent(owner: LifecycleOwner) : LifecycleOwner by owner
