/*
 * Singleton receiver for outlined icon extension properties, holding one constant.
 */
package ui.icons

object OutlinedIconScope {
    const val ZERO = 0
}
