package com.ss.android.lark.mm.module.detail.baseinfo.thumbnail

/**
 * The sprite sheets of a video's thumbnails: each image holds imgXLen by imgYLen frames of
 * imgXSize by imgYSize pixels, one frame every interval milliseconds.
 */
class MmSpriteInfo(
    val imgUrls: List<String> = emptyList(),
    val imgXLen: Int = 0,
    val imgYLen: Int = 0,
    val imgXSize: Int = 0,
    val imgYSize: Int = 0,
    val interval: Int = 0,
)
