/*
 * Holds one constant, HashTag, which items return as their menuItemKey.
 */
package com.ss.android.lark.keyboard.keyboard2

/** Names each item of the keyboard's menu. */
enum class KeyboardMenuItemKey {
    HashTag
}
