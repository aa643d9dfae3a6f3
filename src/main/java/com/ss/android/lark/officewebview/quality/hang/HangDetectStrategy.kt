package com.ss.android.lark.officewebview.quality.hang

/** How a web view's hang is noticed. */
enum class HangDetectStrategy {
    /** A script ping that gets no reply in time. */
    JS_PING,
    /** The engine's render process client reporting the renderer unresponsive. */
    RENDER_PROCESS_CLIENT,
}
