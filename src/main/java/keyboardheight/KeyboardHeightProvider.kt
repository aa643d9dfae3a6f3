/*
 * Keeps one provider per activity in a weak map; each provider remeasures on every global layout
 * of the decor view and keeps both the current covered height and the last nonzero one.
 */
package keyboardheight

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Measures the soft keyboard of an activity: the part of the window's content that the keyboard
 * covers, from the window's visible frame, updated on each layout. One provider per activity.
 */
class KeyboardHeightProvider private constructor(activity: Activity) {
    // Held weakly: the providers map holds its activities weakly too.
    private val decorView = WeakReference(activity.window.decorView)
    /**
     * Reused by every measure call.
     */
    private val frame = Rect()

    /** The keyboard's height now, 0 while it is hidden. */
    var currentHeight: Int = 0
        private set

    /** The height the keyboard had when it last showed, 0 until it has shown. */
    private var lastShownHeight: Int = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    init {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Measured once here so a height is known before the first layout callback.
        measure()
    }

    private fun measure() {
        val view = decorView.get() ?: return
        view.getWindowVisibleDisplayFrame(frame)
        // Example: a root view 2400 px tall with the visible frame ending at 1500 gives 900; a
        // frame reaching the bottom gives 0 or less, read as hidden.
        val covered = view.rootView.height - frame.bottom
        currentHeight = if (covered > 0) covered else 0
        if (currentHeight > 0) lastShownHeight = currentHeight
    }

    /** The keyboard's height: its height now, or the height it had when it last showed. */
    fun getKeyboardHeight(): Int = if (currentHeight > 0) currentHeight else lastShownHeight

    object Factory {
        @JvmStatic
        fun create(activity: Activity): KeyboardHeightProvider = getInstance(activity)
    }

    companion object {
        /**
         * A provider keeps no strong reference to its activity, so the weak key can clear once the
         * activity is gone.
         */
        private val providers = WeakHashMap<Activity, KeyboardHeightProvider>()

        @JvmStatic
        fun getInstance(activity: Activity): KeyboardHeightProvider = synchronized(providers) {
            providers.getOrPut(activity) { KeyboardHeightProvider(activity) }
        }
    }
}
