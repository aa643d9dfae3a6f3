package com.ss.android.lark.mm.module.detail.baseinfo

/** Holds the record's base info once loaded, and whether comments go through the document comment feature. */
class MmMeetingBaseInfoControl(
    var baseInfo: MmBaseInfo? = null,
    var isCCMCommentFgOpen: Boolean = false,
)
