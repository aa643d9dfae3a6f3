/*
 * Names the two kinds of members a member cell can hold.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor.chatter

/** What a member cell holds: people (USER) or group chats (GROUP). */
enum class ChatterType {
    USER,
    GROUP
}
