package com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity

/** What a pin of a chat carries, by its kind; each kind of pin has its own payload. */
abstract class PinPayload
