package com.ss.android.lark.mm.module.detail.baseinfo

/**
 * The base info of one minutes record: its token, topic, and whether its processing is complete.
 */
class MmBaseInfo(
    val objectToken: String = "",
    val topic: String = "",
    val isCompletedState: Boolean = false,
    val clipInfo: MmClipInfo? = null,
)
