/*
 * A holder object whose only member is the two-outcome download listener.
 */
package app.base2

/** The callbacks of a preload. */
object PreloadCallbacks {
    /** Hears whether a download of material ended with the material or without it. */
    interface Listener {
        fun onSuccess()

        fun onFail()
    }
}
