/*
 * Holds an optional text with its color, stored as an int.
 */
package ui.text2

data class TextConfig(val text: CharSequence?, val textColor: Int)
