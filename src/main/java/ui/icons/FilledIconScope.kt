/*
 * Singleton receiver for filled icon extension properties, holding one constant.
 */
package ui.icons

object FilledIconScope {
    const val ZERO = 0
}
