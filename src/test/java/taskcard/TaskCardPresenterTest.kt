/*
 * Drives a TaskCardPresenter on a Robolectric application context with a Recorder callback that
 * logs each call as a string. The Recorder's shouldIntercept answer can be flipped mid-test. Taps
 * reach the callback only while it intercepts, and rebinding with finished data makes the
 * presenter call onClose.
 */
package taskcard

import android.content.Context
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import com.valreria.evdanix.chat.standarduikit.taskcard.view.TaskCardBtnAction
import com.valreria.im.bean.message.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taskcard3.TaskCardCallback
import taskcard3.TaskCardViewData

@RunWith(RobolectricTestRunner::class)
class TaskCardPresenterTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * intercept is a var so the same bound callback can stop intercepting without binding the
     * presenter again.
     */
    private class Recorder(var intercept: Boolean) : TaskCardCallback {
        val calls = mutableListOf<String>()
        override fun onCardClick(context: Context, data: TaskCardViewData) { calls += "card ${data.botId}" }
        override fun onButtonClick(context: Context, data: TaskCardViewData, action: TaskCardBtnAction) { calls += "button $action" }
        override fun onClose() { calls += "close" }
        override fun shouldIntercept(data: TaskCardViewData): Boolean = intercept
    }

    @Test
    fun theCardHandsTapsToTheCallbackWhileItInterceptsAndClosesWhenFinished() {
        val presenter = TaskCardPresenter(context)
        val callback = Recorder(intercept = true)
        val message = Message().apply { content = "Review the plan" }
        presenter.bind(TaskCardViewData(message = message, botId = "bot-1"), callback)
        val card = presenter.getView() as ViewGroup
        card.performClick()
        // Child 1 of the card view is the button, and its tap is reported as the COMPLETE action.
        card.getChildAt(1).performClick()
        assertEquals(listOf("card bot-1", "button COMPLETE"), callback.calls)

        callback.intercept = false
        card.performClick()
        // With intercept off, the card tap adds nothing, so the list keeps only its two earlier
        // entries.
        assertEquals(2, callback.calls.size)

        presenter.bind(TaskCardViewData(isFinished = true, botId = "bot-1"), callback)
        assertEquals("close", callback.calls.last())
    }
}
