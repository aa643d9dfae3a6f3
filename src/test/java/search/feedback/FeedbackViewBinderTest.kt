/*
 * Tests that FeedbackViewBinder turns a SearchFeedbackInfo into a visible feedback row. The row
 * carries arguments that rebuild the search request the feedback is about. Tapping the row opens a
 * dialog listing the results. Submitting through SearchFeedbackDialog reports an error when there
 * is no server. Each test builds a real Activity with Robolectric so views and dialogs have a
 * window, and destroys it at the end.
 */
package search.feedback

import android.app.Activity
import android.view.View
import com.bytedance.lark.pb.search.feedback.v1.SearchResult
import com.bytedance.lark.pb.search.v1.Scene
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.general.search.feedback.FeedBackView
import com.ss.android.lark.general.search.feedback.FeedbackViewHolder
import com.ss.android.lark.general.search.feedback.SearchFeedbackDialog
import com.ss.android.lark.search.dto.info.SearchFeedbackInfo
import com.ss.android.lark.sdk.SdkSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import search.feedback.ui.FeedbackViewBinder

@RunWith(RobolectricTestRunner::class)
class FeedbackViewBinderTest {
    /**
     * Two results, which is why the dialog's list adapter is expected to hold 2 rows.
     */
    private val results = listOf(SearchResult("d1", "Plan"), SearchResult("d2", "Budget"))
    /**
     * The query, end value and impression id asserted on the built request come from this
     * constructor call.
     */
    private val info = SearchFeedbackInfo("plan", 20, "s1", "i1", results)

    @Test
    fun theFeedbackRowOpensTheDialogOnTheSearchItCameFromAndSendingFailsWithNoServer() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val view = FeedBackView(controller.get())
        val holder = FeedbackViewHolder(view)
        FeedbackViewBinder().bindFeedback(0, info, holder)

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("below", view.entrance)
        // The scene is expected to be SMART_SEARCH, although the info passed in names no scene.
        val request = view.feedbackArgs!!.buildRequest()
        assertEquals("plan", request.query)
        assertEquals(20, request.end)
        assertEquals(Scene.Type.SMART_SEARCH, request.scene)
        assertEquals("i1", request.imprId)

        // The tap goes to the content view, and the Robolectric shadow then returns the most
        // recently shown AlertDialog.
        view.contentView.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(2, dialog.listView.adapter.count)

        // The error is read right after submit returns, so the assertion relies on the callback
        // having already run.
        var error: ErrorResult? = null
        SearchFeedbackDialog(controller.get(), "below", view.feedbackArgs!!)
            .submit(results.take(1), "wanted the plan", object : IGetDataCallback<Unit> {
                override fun onSuccess(data: Unit) = Unit
                override fun onError(err: ErrorResult) { error = err }
            })
        // With no server in the test environment, the callback gets an SdkError whose status is
        // STATUS_NO_SERVER.
        assertEquals(SdkSender.STATUS_NO_SERVER, (error as SdkSender.SdkError).status)
        controller.destroy()
    }

    @Test
    fun aHiddenFeedbackRowTakesNoSpace() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val view = FeedBackView(controller.get())
        // When show is false the row becomes GONE rather than INVISIBLE, so it takes no layout
        // space.
        FeedbackViewBinder().bindFeedback(0, SearchFeedbackInfo(show = false), FeedbackViewHolder(view))
        assertEquals(View.GONE, view.visibility)
        controller.destroy()
    }
}
