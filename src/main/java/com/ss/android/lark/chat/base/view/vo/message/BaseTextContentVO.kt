package com.ss.android.lark.chat.base.view.vo.message

import com.ss.android.lark.export.entity.PreviewHangPoint

/**
 * What a chat row shows of a text message: its text and the URL previews hanging on its links,
 * keyed by preview id.
 */
open class BaseTextContentVO(
    var text: CharSequence = "",
    var previewHangPoints: Map<String, PreviewHangPoint> = emptyMap()
)
