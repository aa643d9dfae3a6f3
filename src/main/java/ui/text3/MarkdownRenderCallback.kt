/*
 * Single-method callback that receives three Long values at once.
 */
package ui.text3

fun interface MarkdownRenderCallback {
    fun onValues(first : Long, second : Long, third : Long)
}
