package app.text

/** A selected range of a text, from [start] (inclusive) to [end] (exclusive), as character offsets. */
data class TextSelection(val start: Int, val end: Int)
