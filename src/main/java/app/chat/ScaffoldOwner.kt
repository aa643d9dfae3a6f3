/*
 * By default a piece offers no components to the others.
 */
package app.chat

/**
 * A piece of a page scaffold; it names the components it offers to the other pieces, by type.
 */
interface ScaffoldOwner {
    fun getComponents(): Map<Class<out ScaffoldOwner>, ScaffoldOwner> = emptyMap()
}
