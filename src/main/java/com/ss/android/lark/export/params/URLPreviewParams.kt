/*
 * Immutable parameters for showing a URL preview, built only through Builder because the
 * constructor is private. Each property is read from the builder once, in build, so changing the
 * builder afterwards leaves an already-built instance as it was. Unset values keep the builder's
 * defaults: both flags false, extras empty and every other value null.
 */
package com.ss.android.lark.export.params

/**
 * What a URL preview card is shown with: the preview's title (its id), whether it shows inline,
 * the link, whether it is enabled, the chat it is shown in (id and name), the source message, the
 * app that made it (id and scene) and the extra values handed to its actions.
 */
class URLPreviewParams private constructor(builder: Builder) {
    val title: String? = builder.title
    val isInline: Boolean = builder.inline
    val sourceUrl: String? = builder.sourceUrl
    val isEnabled: Boolean = builder.enabled
    /**
     * Never null: the builder starts it as an empty map, and its setter takes only a non-null map.
     */
    val extras: Map<String, Any?> = builder.extras
    val contentId: String? = builder.contentId
    val previewUrl: String? = builder.previewUrl
    val parentId: String? = builder.parentId
    val startTime: Long? = builder.startTime
    val endTime: Long? = builder.endTime

    /**
     * Every setter returns the builder, so calls chain; for example
     * Builder().setTitle("a").setInline(true).build() gives title a, isInline true and isEnabled
     * false.
     */
    class Builder {
        internal var title: String? = null
        internal var inline = false
        internal var sourceUrl: String? = null
        internal var enabled = false
        internal var extras: Map<String, Any?> = emptyMap()
        internal var contentId: String? = null
        internal var previewUrl: String? = null
        internal var parentId: String? = null
        internal var startTime: Long? = null
        internal var endTime: Long? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setInline(inline: Boolean) = apply { this.inline = inline }
        fun setSourceUrl(sourceUrl: String?) = apply { this.sourceUrl = sourceUrl }
        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }
        fun setExtras(extras: Map<String, Any?>) = apply { this.extras = extras }
        fun setContentId(contentId: String?) = apply { this.contentId = contentId }
        fun setPreviewUrl(previewUrl: String?) = apply { this.previewUrl = previewUrl }
        fun setParentId(parentId: String?) = apply { this.parentId = parentId }
        fun setStartTime(startTime: Long?) = apply { this.startTime = startTime }
        fun setEndTime(endTime: Long?) = apply { this.endTime = endTime }
        fun build() = URLPreviewParams(this)
    }
}
