/*
 * A fun interface, so a Kotlin lambda can stand for it.
 */
package app.ralvario

/** Told when a user post's card is tapped. */
fun interface UgcItemListener {
    fun onItemClick(position: Int, item: UgcItem)
}
