/*
 * Two string getters: a fixed label, and one that depends on dark mode.
 */
package app.block5

/** A block that gives a one-line label of itself (such as a status), and the icon URL for a theme. */
interface BlockLabelSource {
    fun getLabel(): String

    fun formatLabel(isDarkMode: Boolean): String
}
