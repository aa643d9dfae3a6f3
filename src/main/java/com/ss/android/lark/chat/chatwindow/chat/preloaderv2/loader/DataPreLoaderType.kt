/*
 * A single-value enum naming the chat window loader.
 */
package com.ss.android.lark.chat.chatwindow.chat.preloaderv2.loader

/** The kinds of data the chat preloader loads ahead; each preload task names the loader of its kind. */
enum class DataPreLoaderType {
    CHAT_WINDOW
}
