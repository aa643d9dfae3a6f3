/*
 * Holds one name tag's order, text and colour resources; Builder fills them in and build makes the
 * immutable tag.
 */
package com.norriren.component.ui.tag

/** A tag of text after a name, with its text and background colours (resources) and its place among the name's tags. */
class TextTag private constructor(
    val order: Int,
    val text: String,
    val textColorRes: Int,
    val bgColorRes: Int,
) {
    /**
     * Unset values stay 0 or empty; a colour of 0 makes LarkNameTag use grey.
     */
    class Builder {
        private var order = 0
        private var text = ""
        private var textColorRes = 0
        private var bgColorRes = 0

        fun setOrder(order: Int) = apply { this.order = order }

        /**
         * A null text becomes an empty string, and toString drops any styling the text had.
         */
        fun setText(text: CharSequence?) = apply { this.text = text?.toString() ?: "" }

        fun setTextColorRes(res: Int) = apply { textColorRes = res }

        fun setBgColorRes(res: Int) = apply { bgColorRes = res }

        fun build() = TextTag(order, text, textColorRes, bgColorRes)
    }
}
