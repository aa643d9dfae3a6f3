/*
 * Callback interface with a single method that accepts any number of arguments, each of which may
 * be null.
 */
package ui.widget

interface VarargsCallback {
    fun invoke(vararg args: Any?)
}
