/*
 * Checks the content widget's showing logic. The content view stays GONE until start() is called.
 * Once started and enabled, notifyCallbacks makes the content VISIBLE and passes it to registered
 * callbacks. Callbacks can be removed again.
 */
package widget.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentWidgetTest {
    /**
     * Subclass whose only change is to fix isEnabled to the given flag.
     */
    private class Shown(fragment: Fragment, private val enabled: Boolean) : ContentWidget(fragment) {
        override fun isEnabled() = enabled
    }

    // Job: a content widget shows its content once started and enabled, and hands it to each callback once.
    @Test
    fun notifyShowsContentAndCallsEachCallbackOnce() {
        val content = FrameLayout(org.robolectric.RuntimeEnvironment.getApplication())
        val widget = Shown(Fragment(), true).apply { contentView = content }
        val seen = mutableListOf<ViewGroup>()
        val callback = object : CallbackHost.ContentCallback {
            override fun apply(widgetContainer: ViewGroup) { seen += widgetContainer }
        }
        widget.addCallback(callback)
        widget.addCallback(callback)

        widget.notifyCallbacks()
        // Before start() the content stays GONE even though the widget is enabled.
        assertEquals(View.GONE, content.visibility)
        widget.start()
        widget.notifyCallbacks()
        assertEquals(View.VISIBLE, content.visibility)
        // Two notifications and two adds of the same callback end with two recorded calls, the
        // second carrying the content view.
        assertEquals(2, seen.size)
        assertSame(content, seen[1])

        widget.removeCallback(callback)
        // A single removeCallback after two adds is enough: the next notify records nothing new.
        widget.notifyCallbacks()
        assertEquals(2, seen.size)
    }
}
