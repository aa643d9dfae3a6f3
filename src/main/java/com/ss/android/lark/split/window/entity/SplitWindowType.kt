package com.ss.android.lark.split.window.entity

/** How a second window is opened: OPPO's window unit, AndroidX activity embedding, Huawei's easy-go, or the system's split screen. */
enum class SplitWindowType {
    WMUnit,
    ACTIVITY_EMBEDDING,
    EASY_GO,
    NATIVE_SPLIT_WINDOW
}
