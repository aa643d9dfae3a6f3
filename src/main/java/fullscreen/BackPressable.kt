/*
 * Lets a full-screen component claim the back key before the caller acts on it.
 */
package fullscreen

/** Takes the back key; true when it was handled here. */
interface BackPressable {
    fun onBackPressed(): Boolean
}
