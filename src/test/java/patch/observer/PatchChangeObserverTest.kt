/*
 * Checks that a PatchChangeObserver registered for the patches URI receives a change notified
 * through the content resolver. The anonymous subclass counts onChange calls, and the main looper
 * is idled so that the Handler-posted callback runs before the count is checked.
 */
package patch.observer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PatchChangeObserverTest {

    @Test
    fun aChangeOfThePatchContentReachesTheObserver() {
        val uri = Uri.parse("content://patch.provider/patches")
        var changes = 0
        // The observer calls super.onChange first so its own handling still runs, then increments
        // the counter.
        val observer = object : PatchChangeObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                changes++
            }
        }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The second argument, true, also delivers changes for descendants of the URI.
        resolver.registerContentObserver(uri, true, observer)
        resolver.notifyChange(uri, null)
        // A ContentObserver built with a Handler receives onChange through that Handler, so
        // without idling the main looper changes would still be 0 here.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(changes > 0)
    }
}
