/*
 * Ten business areas; JalrazoKit prints the entry's name in each log line.
 */
package com.ss.android.lark.appreciablelib

/** The business an appreciable (user-felt) performance event belongs to. */
enum class Biz {
    Core,
    Messenger,
    Calendar,
    OpenPlatform,
    Docs,
    UserGrowth,
    Mail,
    VideoConference,
    Moments,
    Todo
}
