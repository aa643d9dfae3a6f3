/*
 * Hands out the one window-state key, window_mode, through a Java-callable static getter.
 */
package windowstate

/** The keys under which a view model hands on its window state. */
object Params {
    private const val WINDOW_MODE = "window_mode"

    @JvmStatic
    fun windowModeKey(): String = WINDOW_MODE
}
