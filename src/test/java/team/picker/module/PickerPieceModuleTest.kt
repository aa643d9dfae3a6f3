/*
 * Checks that PickerPieceModule.providePicker reads "intent_picker_type" from the activity's
 * intent and builds only the matching header and content pair. Each Provider records its name in
 * built when it runs, so the tests can see which pairs were made. They also show that an invalid
 * type makes none.
 */
package team.picker.module

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.lark.team.page.picker.add_member.AddMemberPickerTitlePiece
import com.ss.android.lark.team.page.picker.add_member.TeamAddMemberPickerPiece
import com.ss.android.lark.team.page.picker.bind_chat.BindChatPickerPiece
import com.ss.android.lark.team.page.picker.bind_chat.BindChatPickerTitle
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickerPieceModuleTest {
    private val built = ArrayList<String>()

    private fun activity(type: String?): Activity {
        val intent = Intent()
        // With a null type the extra is left out entirely, so the missing case differs from an
        // unknown value.
        if (type != null) intent.putExtra("intent_picker_type", type)
        return Robolectric.buildActivity(Activity::class.java, intent).setup().get()
    }

    private fun pick(activity: Activity): PickerPiecePair = PickerPieceModule.providePicker(
        activity,
        Provider { built.add("add_member"); PickerPieceModule.provideAddMemberPiece(AddMemberPickerTitlePiece(), TeamAddMemberPickerPiece()) },
        Provider { built.add("bind_chat"); PickerPieceModule.provideBindChatPiece(BindChatPickerTitle(), BindChatPickerPiece()) },
    )

    @Test
    fun theIntentsPickerTypeBuildsOnlyItsPairWithTheHeaderFirst() {
        val activity = activity("add_member")
        val addMember = pick(activity)
        assertTrue(addMember.headerPiece is AddMemberPickerTitlePiece)
        assertTrue(addMember.contentPiece is TeamAddMemberPickerPiece)
        val bar = addMember.headerPiece.createView(activity) as ViewGroup
        assertEquals("Add members", (bar.getChildAt(1) as TextView).text.toString())
        // Child 0 of the title bar is the back control, and its tap finishes the activity; child 1
        // holds the title.
        bar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)

        val bindChat = pick(activity("bind_chat"))
        assertTrue(bindChat.headerPiece is BindChatPickerTitle)
        assertTrue(bindChat.contentPiece is BindChatPickerPiece)
        // Each call ran only its own provider, once.
        assertEquals(listOf("add_member", "bind_chat"), built)
    }

    @Test
    fun aMissingOrUnknownPickerTypeThrows() {
        for (type in listOf(null, "other")) {
            val error = runCatching { pick(activity(type)) }.exceptionOrNull()
            assertTrue(error is IllegalArgumentException)
            // The message puts the type after "invalid type:", so the missing case reads "invalid
            // type:null".
            assertEquals("invalid type:$type", error!!.message)
        }
        // The type is checked before either provider runs.
        assertTrue(built.isEmpty())
    }
}
