/*
 * Tests that ToastHelper.showCompleteToast picks its message by completion type. A sole assignee
 * who completes sees a plain completed toast. One of several assignees is told that the others
 * have not finished. Each message is read back from Robolectric's latest toast.
 */
package todo.widget2

import com.ss.android.lark.main.widget.todo.data.CompleteType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastHelperTest {

    @Test
    fun completingTellsWhetherOthersStillHaveTheirShareToDo() {
        val app = RuntimeEnvironment.getApplication()
        ToastHelper.showCompleteToast(app, CompleteType.COMPLETE_SELF_SINGLE_ASSIGNEE)
        assertEquals("Task completed", ShadowToast.getTextOfLatestToast())
        ToastHelper.showCompleteToast(app, CompleteType.COMPLETE_SELF_MULTI_ASSIGNEE)
        assertEquals("You have completed it. Others have not yet.", ShadowToast.getTextOfLatestToast())
    }
}
