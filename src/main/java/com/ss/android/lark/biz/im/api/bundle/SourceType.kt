package com.ss.android.lark.biz.im.api.bundle

/** Where a request to open a chat came from. */
enum class SourceType {
    /** Navigation inside the program. */
    DEFAULT,

    /** Another process, through its remote service. */
    IPC
}
