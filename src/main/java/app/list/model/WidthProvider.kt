/*
 * A fun interface, so a Kotlin lambda returning the width can implement it.
 */
package app.list.model

/** The width, in pixels, that a chat's panels and bubbles may take; null when not known yet. */
fun interface WidthProvider {
    fun provide(): Int?
}
