package com.ss.android.lark.mm.module.detail.baseinfo

/** Whether a record is a clip cut from another one. */
class MmClipInfo(val isClip: Boolean = false)
