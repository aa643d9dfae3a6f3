package com.ss.android.lark.chat.base.view.vo.message

import com.ss.android.lark.export.entity.PreviewHangPoint

/** A text message's row content, with the URL previews hanging on its links. */
class TextUrlPreviewVO(
    text: CharSequence = "",
    previewHangPoints: Map<String, PreviewHangPoint> = emptyMap()
) : BaseTextContentVO(text, previewHangPoints)
