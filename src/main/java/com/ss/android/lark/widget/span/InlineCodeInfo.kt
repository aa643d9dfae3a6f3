/*
 * Plain mutable fields, all 0 and text empty until set; nothing here checks that the left, center
 * and right ranges are in order or lie within start to end.
 */
package com.ss.android.lark.widget.span

/**
 * Where one inline code sits in rendered text: the opening mark (left span), the code (center span)
 * and the closing mark (right span), the whole range and its text.
 */
class InlineCodeInfo {
    var leftSpanStart = 0
    var leftSpanEnd = 0
    var centerSpanStart = 0
    var centerSpanEnd = 0
    var rightSpanStart = 0
    var rightSpanEnd = 0
    var start = 0
    var end = 0
    var text = ""
}
