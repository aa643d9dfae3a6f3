package com.ss.android.lark.chat.base.view.vo.message

/** What a chat row shows of an audio message: how long it plays, in milliseconds. */
class AudioContentVO(val durationMillis: Long)
