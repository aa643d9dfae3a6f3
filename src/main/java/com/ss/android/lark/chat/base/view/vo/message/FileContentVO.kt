package com.ss.android.lark.chat.base.view.vo.message

/** What a chat row shows of a file message: the file's name and size in bytes. */
class FileContentVO(val name: String, val size: Long)
