package com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.model.entity

/**
 * A widget pinned in a chat window.
 */
class CaltaLio {
    /** The kind of a chat widget. */
    enum class WidgetType {
        URL_PREVIEW,
    }
}
