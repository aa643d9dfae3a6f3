package com.ss.android.lark.videosend.compress

/** A finished compression: the file written and its size in bytes. */
data class VideoCompressResult(val compressPath: String, val size: Long)
