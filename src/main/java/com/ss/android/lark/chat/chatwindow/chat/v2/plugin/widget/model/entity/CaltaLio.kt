/*
 * A plain holder whose defaults describe a widget with id 0, type URL_PREVIEW and no content.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.model.entity

/**
 * A widget pinned in a chat window: its id, its kind and what it shows (for a URL preview
 * widget, a [urlpreview.UrlPreviewPreviewContent]).
 */
class CaltaLio(
    val id: Long = 0,
    val widgetType: WidgetType = WidgetType.URL_PREVIEW,
    val previewContent: Any? = null
) {
    /** The kind of a chat widget. */
    enum class WidgetType {
        URL_PREVIEW,
    }
}
