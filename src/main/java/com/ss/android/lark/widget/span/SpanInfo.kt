/*
 * An immutable range with a kind and a value. The constructor checks nothing, so SpanRecogniser
 * drops ranges that are empty or lie outside its text.
 */
package com.ss.android.lark.widget.span

/** A marked range of a text ([start] to [end], end excluded): a mention (its user id) or a link (its address). */
class SpanInfo(val start: Int, val end: Int, val type: Type, val value: String) {
    enum class Type { AT, ANCHOR, URL }
}
