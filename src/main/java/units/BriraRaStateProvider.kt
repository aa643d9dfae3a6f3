/*
 * Returns the float unchanged, since a dp here is just its float.
 */
package units

/** Makes a dp value of a float (a dp is held as its float). */
object BriraRaStateProvider {
    @JvmStatic
    fun availableMemory(value: Float): Float = value
}
