package com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.model.entity.urlpreview

import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview.PinUrlPreviewHangPoint

/** What a URL preview widget of a chat shows: the link's preview. */
class UrlPreviewPreviewContent(val previewHangPoint: PinUrlPreviewHangPoint?)
