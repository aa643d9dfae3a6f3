/*
 * Checks the error, loading and page layouts that DefaultPageStateProvider hands out. Each layout
 * is attached to a fresh FrameLayout set as the content of a Robolectric activity. The error test
 * finds the message and the button by scanning the empty-state view's direct TextView children.
 * The activity is built once per test instance and torn down after each test.
 */
package state.view

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.ee.bear.container.R
import com.bytedance.ee.bear.widgets.universedesign.SpaceEmptyState
import loading.page.ErrorInfo2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultPageStateProviderTest {
    /**
     * setup takes the activity through create, start and resume, so views set as its content are
     * in a live window.
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    /**
     * Each call replaces the activity's content with a new container, so one test can attach
     * several layouts one after another.
     */
    private fun container() = FrameLayout(controller.get()).also { controller.get().setContentView(it) }

    @After
    fun closeActivity() {
        // Walks the activity back through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun anErrorShowsItsMessageAndItsButtonRunsTheAction() {
        val container = container()
        val errorLayout = DefaultPageStateProvider().getErrorLayout()
        errorLayout.attach(container)
        var retried = 0

        errorLayout.showError(ErrorInfo2(android.R.drawable.ic_dialog_alert, "Load failed", "Retry", "") { retried++ })

        val emptyState = container.findViewById<SpaceEmptyState>(R.id.facade_no_data_empty_state)
        // Only direct children are read, so the message and the button must sit right under the
        // empty state.
        val texts = (0 until emptyState.childCount).map { emptyState.getChildAt(it) }.filterIsInstance<TextView>()
        // A Button is also a TextView, so the message is the first text that is not a button.
        assertEquals("Load failed", texts.first { it !is Button }.text.toString())
        val retry = texts.filterIsInstance<Button>().single()
        assertEquals("Retry", retry.text.toString())
        // an empty error code leaves no blank line
        assertEquals(View.GONE, container.findViewById<TextView>(R.id.err_code).visibility)

        retry.performClick()
        assertEquals(1, retried)

        // This call keeps the default button and supplies a code, which makes the code line
        // visible again. So showError sets the line's visibility on every call.
        errorLayout.showError(ErrorInfo2(android.R.drawable.ic_dialog_alert, "Load failed", errorCodeTips = "Error code 404"))
        assertEquals(View.VISIBLE, container.findViewById<TextView>(R.id.err_code).visibility)
    }

    @Test
    fun theLoadingViewLeavesOnReleaseAndThePageHidesOnRecycle() {
        val provider = DefaultPageStateProvider()
        val loadingContainer = container()
        val loading = provider.getLoadingLayout()
        loading.attach(loadingContainer)
        loading.showLoading()
        // showLoading adds exactly one child to the container, and release removes it.
        assertEquals(1, loadingContainer.childCount)
        loading.release()
        assertEquals(0, loadingContainer.childCount)

        val pageContainer = container()
        val page = provider.getPageLayout()
        page.attach(pageContainer)
        // onRecycle hides the container itself instead of emptying it, and show makes it visible
        // again.
        page.onRecycle()
        assertEquals(View.GONE, pageContainer.visibility)
        page.show()
        assertEquals(View.VISIBLE, pageContainer.visibility)
    }
}
