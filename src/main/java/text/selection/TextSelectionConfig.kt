/*
 * Holds the options that switch text selection on, report selected text, and set the highlight
 * colour.
 */
package text.selection

data class TextSelectionConfig(
    val enableSelection: Boolean = true,
    val onTextSelected: ((String) -> Unit)? = null,
    val highlightColor: Int? = null
)
