/*
 * The keys under which plugins register their extension classes with the host.
 */
package com.ss.android.lark.biz.im.api.extension

/** The points where a business extends the messenger: actions on messages, rows of chat settings. */
enum class ImExtensionType {
    MESSAGE_ACTION_INTERCEPTOR,
    CHAT_SETTING_ITEM
}
