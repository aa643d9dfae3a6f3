/*
 * Singleton receiver for colorful icon extension properties, holding one constant.
 */
package ui.icons

object ColorfulIconScope {
    const val ZERO = 0
}
