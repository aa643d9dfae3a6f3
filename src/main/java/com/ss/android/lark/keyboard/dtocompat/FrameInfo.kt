package com.ss.android.lark.keyboard.dtocompat

/** A video's cover frame: the image file it was saved to and its size. */
data class FrameInfo(val path: String, val width: Int, val height: Int)
