/*
 * Opens the app-privacy screen in a Robolectric launcher activity and finds the first RecyclerView
 * under the window's decor view. It then forces a fixed-size layout so the adapter's rows become
 * child views, and checks the row count and each row's texts in order. JUnit makes a new test
 * instance for each test, so each test builds its own activity controller, and the @After method
 * tears it down.
 */
package privacy

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.appcenter.R
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An app's onboarding privacy page: the app, then its basic and advanced permissions. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPermissionAdapterTest {
    /**
     * setup() drives the activity through create, start and resume, so its window exists before a
     * screen is opened on it.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    @After
    fun close() {
        // Ends the activity's lifecycle in reverse order of setup(), so nothing of it outlives the
        // test.
        controller.pause().stop().destroy()
    }

    /**
     * Depth-first search: returns the view itself when it is an instance of type, otherwise the
     * first match among its children in index order, or null when nothing matches.
     */
    private fun find(view: View, type: Class<out View>): View? = when {
        type.isInstance(view) -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun thePageListsTheAppThenEachPermissionUnderItsLevel() {
        val activity = controller.get()
        Screens.all.first { it.title == "App privacy" }.open(activity)
        // Runs the main looper's queued work so the opened screen has attached its views before
        // the RecyclerView lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val list = find(activity.window.decorView, RecyclerView::class.java) as RecyclerView
        // A RecyclerView makes child rows only during layout, and 4000 px of height lets every one
        // of the eight rows be laid out, so childCount can be read row by row below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // app + footer, header + 2 basic + footer, header + 1 advanced (the last group has no footer)
        assertEquals(8, list.adapter!!.itemCount)
        // Each row becomes the joined texts of whichever of the three TextViews it holds. Footer
        // rows hold none and give an empty string, as the expected list shows.
        val texts = (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            listOf(R.id.app_name, R.id.permission_type, R.id.privacy_app_permission_text)
                .mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }.joinToString()
        }
        assertEquals(
            listOf("Messenger", "", "Basic permissions", "Read your profile", "Send messages as you", "", "Advanced permissions", "Read your chats"),
            texts,
        )
        // The tip belongs to the app row at position 0.
        val tip = list.getChildAt(0).findViewById<TextView>(R.id.app_provacy_tip).text.toString()
        assertEquals("Before you use this app, please read its Privacy Policy and User Agreement.", tip)
    }
}
