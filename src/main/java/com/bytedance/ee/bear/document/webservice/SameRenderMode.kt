package com.bytedance.ee.bear.document.webservice

/** How a document's web view renders native components in its page's layer. */
enum class SameRenderMode {
    /** No same-layer rendering. */
    DISABLED,
    /** Native views embedded in the web view's own layer. */
    EMBED,
    /** Native views layered over and under the web view. */
    SANDWICH,
}
