package com.ss.android.lark.chat.base.view.vo.message

/** What a chat row shows of an image message: the image's key and its size in pixels. */
class ImageContentVO(val imageKey: String, val width: Int, val height: Int)
