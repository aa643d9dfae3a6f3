/*
 * A single method that reports whether the owner's lifecycle has ended.
 */
package app.base

/** An owner whose lifecycle may end before its children's: isDestroyed tells whether it has. */
interface ParentLifecycleOwner {
    fun isDestroyed(): Boolean
}
