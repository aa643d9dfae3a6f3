/*
 * Immutable options for MoveViewModel.parse, created only through its builder; keepLeading and
 * keepTrailing decide whether whitespace at each end survives parsing.
 */
package app.richtext2

/** How a rich text is parsed to text: whether the blank space at its start and at its end stays. */
class RichTextRenderParams private constructor(val keepLeading: Boolean, val keepTrailing: Boolean) {

    /** Both are trimmed unless set. */
    class RichTextRenderParamsBuilder {
        private var leading = false
        private var trailing = false

        /**
         * Passing true keeps the leading whitespace; the leading and trailing settings are
         * independent.
         */
        fun withLeading(leading: Boolean): RichTextRenderParamsBuilder = apply { this.leading = leading }

        fun withTrailing(trailing: Boolean): RichTextRenderParamsBuilder = apply { this.trailing = trailing }

        fun build(): RichTextRenderParams = RichTextRenderParams(leading, trailing)
    }
}
