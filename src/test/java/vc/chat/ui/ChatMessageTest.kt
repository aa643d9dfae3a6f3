/*
 * Binds ChatMessageVH to a bare row holding only the chat content text view, with a stub
 * ChatContract.ViewDependency standing in for the meeting. The line first shows the message's own
 * nickname. After the main looper runs posted work, it shows the name from the stub's
 * findParticipant, followed by the guest mark and the translated text. The name is a
 * ClickableSpan, and tapping it calls openUserProfile with the sender's id.
 */
package vc.chat.ui

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.FrameLayout
import com.ss.android.vc.R
import com.ss.android.vc.common.widget.LineHeightTextView
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.chat.mvp.ChatContract
import com.ss.android.vc.meeting.module.chat.vh.MessageBindContext
import com.ss.android.vc.net.request.RequestCallback
import meeting.reaction.InteractionMessage
import meeting.reaction.MeetingParticipant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vc.chat.ui.ChatMessageVH

/** A meeting chat line: the sender's meeting name with the guest mark, the translated text, and a tap on the name. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageTest {
    /**
     * Each openUserProfile call appends the user id here, so the test can check both the number of
     * calls and who was opened.
     */
    private val opened = mutableListOf<String?>()

    /**
     * Only findParticipant, getTranslateLanguage and openUserProfile give values the test checks;
     * the other members return fixed defaults.
     */
    private val presenter = object : ChatContract.ViewDependency {
        override val meetingId: String? = "m1"
        override val meetingSource: VideoChat.MeetingSource? = null
        override val participantRole: ParticipantMeetingRole? = null
        override val isMessagesLoaded: Boolean = true
        override fun getParticipant(userId: String?, type: ParticipantType?, nickname: String?): Participant? = null
        // Any id resolves to a participant with a capitalized nickname, which is how the text
        // after the looper runs can be told apart from the message's own name.
        override fun findParticipant(userId: String?, type: ParticipantType?, nickname: String?) =
            Participant().apply { id = userId; setNickname("Bob") }
        // The translation is returned for every user, so the line shows it in place of the
        // original text.
        override fun getTranslateLanguage(userId: String?) = ChatContract.TranslateInfo(userId, "bonjour")
        override fun isSendingTo(userId: String?) = false
        override fun addMessage(message: InteractionMessage) {}
        override fun isSelf(user: DravinixUser) = false
        override fun openUserProfile(activity: Activity?, user: DravinixUser) {
            opened += user.userId
        }
        override fun fetchLanguages(text: String?, langCode: String?, callback: RequestCallback<List<String>?>) {}
    }

    @Test
    fun aGuestLineShowsTheMeetingNameTheMarkAndTheTranslationAndTheNameOpensTheProfile() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        val row = FrameLayout(activity)
        // The view holder finds its text by the chat_content_main id, so the view needs that id
        // before it is added.
        val text = LineHeightTextView(activity).apply { id = R.id.chat_content_main }
        row.addView(text)
        val message = InteractionMessage("1", MeetingParticipant("u2", "bob", ParticipantType.LARK_USER, avatarKey = "av2"), "hello", isGuest = true)

        ChatMessageVH(row).bind(row, activity, presenter, message, MessageBindContext(0))
        // Before posted work runs, the name is the nickname carried by the message.
        assertEquals("bob (Guest): bonjour", text.text.toString())
        // Running the main looper lets the posted lookup swap in the participant's nickname.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Bob (Guest): bonjour", text.text.toString())
        val spanned = text.text as Spanned
        // Exactly one clickable span must exist; single() throws otherwise, and the span's onClick
        // stands in for a tap.
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single().onClick(text)
        assertEquals(listOf("u2"), opened)
        // The activity goes through pause, stop and destroy so it does not outlive the test.
        screen.pause().stop().destroy()
    }
}
