/*
 * Holds the fragment weakly, so fragment turns null once it is collected.
 */
package app.chat.attachment

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** The page that owns the album's live input, held weakly, and whether its input is ready. */
class WeakFragmentRef(fragment: Fragment) {
    private val ref = WeakReference(fragment)

    /**
     * Volatile, so a value set on one thread is seen by reads on others.
     */
    @Volatile
    private var ready = false

    val fragment: Fragment?
        get() = ref.get()

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun getReady(): Boolean = ready
}
