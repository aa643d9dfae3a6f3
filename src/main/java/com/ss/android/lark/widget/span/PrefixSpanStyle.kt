/*
 * Only two constants, with no fields or behaviour of their own.
 */
package com.ss.android.lark.widget.span

/** Where list prefixes are laid out: a message bubble, or a full-screen reader with wider gaps. */
enum class PrefixSpanStyle {
    NORMAL, FULL_SCREEN
}
