/*
 * The places a system message action can take within its cell.
 */
package com.ss.android.lark.biz.im.api.extension.message.system

/** Where a system message's action sits: on a value in its content, or after the content. */
enum class SystemMessageActionType {
    CONTENT_ACTION,
    EXTRA_ACTION,
}
