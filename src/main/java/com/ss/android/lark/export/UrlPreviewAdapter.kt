package com.ss.android.lark.export

import app.context3.ContextHolder

/** Makes the component of one kind of URL preview (`entity.preview.Type`) for a preview's data. */
interface UrlPreviewAdapter<T> {
    /** The component showing [data] in [context]; null when this kind can't show it. */
    fun createComponent(data: Any, context: ContextHolder): T?
}
