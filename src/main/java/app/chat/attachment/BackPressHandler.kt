/*
 * Lets a handler consume back before the default behaviour runs.
 */
package app.chat.attachment

/** Asked first when back is pressed; true when it took the press. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
