package com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.process

import com.bytedance.lark.pb.basic.v1.UrlPreviewEntity
import com.bytedance.lark.pb.basic.v1.UrlPreviewTemplate

/** What the server sends beside a chat's pins: URL preview templates and entities, by id; null when none came. */
class UniversalChatPinsExtras(
    val pbPreviewTemplates: Map<String, UrlPreviewTemplate>? = null,
    val pbPreviewEntities: Map<String, UrlPreviewEntity>? = null,
)
