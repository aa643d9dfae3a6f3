/*
 * Holds only the Type enum that lists the prefix kinds; the class itself has no state.
 */
package com.ss.android.lark.widget.span

/** The mark drawn before a list item or quote line. */
class PrefixSpan {
    enum class Type {
        NONE, FILL_CIRCLE, HOLLOW_CIRCLE, FILL_RECT, HOLLOW_RECT, LIST_NUM, QUOTE
    }
}
