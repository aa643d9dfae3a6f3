/*
 * Message is the only source a preview builder can record.
 */
package com.ss.android.lark.widget.photo.preview

/** Where the photo preview was opened from. */
enum class EnterSource {
    Message
}
