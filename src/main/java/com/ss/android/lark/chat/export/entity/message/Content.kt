package com.ss.android.lark.chat.export.entity.message

/** The parsed content of a message, one subclass for each kind of message. */
abstract class Content
