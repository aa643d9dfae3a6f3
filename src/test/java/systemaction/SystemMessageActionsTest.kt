/*
 * Tests the action processors that add a clickable action to system messages. One handles links
 * and opens them. The other handles phone checks: its text depends on who called, and its click is
 * limited to once a second. A small fake message context supplies the type, content map, app
 * context and any extra services, so each processor finds its handler through getService.
 */
package systemaction

import android.content.Context
import android.content.Intent
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageContext
import com.ss.android.lark.chat.entity.chatter.ChatChatter
import com.ss.android.lark.chat.entity.message.content.SystemContent
import com.ss.android.lark.chat.export.entity.message.content.ContentValue
import com.ss.android.lark.chat.export.entity.message.content.ContentValueType
import com.ss.android.lark.chat.export.entity.message.content.SystemMessageType
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import system.message.action.PhoneCallActionHandler
import system.message.action.PhoneCallClickListener
import system.message.action.PhoneCallSystemActionProcessor

@RunWith(RobolectricTestRunner::class)
class SystemMessageActionsTest {

    /**
     * getService returns the first given service that is an instance of the asked class, or null
     * if none is. A test therefore chooses which handler a processor finds by what it passes.
     */
    private fun message(type: SystemMessageType, contents: Map<String, Any> = emptyMap(), vararg services: Any) =
        object : SystemMessageContext {
            override fun content() = SystemContent(type, contents)
            override fun context(): Context = LarkApplication.instance
            override fun <T> getService(clazz: Class<T>): T? = services.firstOrNull { clazz.isInstance(it) }?.let(clazz::cast)
        }

    // Job: a link in a system message shows as an action, and its click opens the link.
    @Test
    fun urlActionOpensTheLink() {
        val processor = OpenUrlSystemActionProcessor()
        // The link handler is passed as a service so the renderer can find it; a null value makes
        // the action invisible.
        val msg = message(SystemMessageType.CREATE_P2P_SOURCE, emptyMap(), OpenUrlActionHandler(true))
        val link = ContentValue(ContentValueType.URL, "https://example.org/doc")
        assertTrue(processor.isVisible(link, msg))
        assertFalse(processor.isVisible(null, msg))

        processor.createRenderer(msg)!!.render(link, msg)
        val started = shadowOf(LarkApplication.instance).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org/doc", started.dataString)

        // A null value opens nothing, so no second activity is queued.
        processor.createRenderer(msg)!!.render(null, msg)
        assertNull(shadowOf(LarkApplication.instance).nextStartedActivity)
    }

    // Job: a phone-check message offers "Call" to the caller and "Call back" to the other side.
    @Test
    fun phoneActionTextFollowsTheSignedInCaller() {
        val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
        // Only the session's user id u1 matters here; the user object is null.
        passport.switchTo(UserWithSession(null, UserSession("u1", "s1")))
        val processor = PhoneCallSystemActionProcessor()
        val mine = message(SystemMessageType.USER_CHECK_OTHERS_TELEPHONE, mapOf("caller_id" to "u1"))
        val theirs = message(SystemMessageType.SystemContent_CHECK_USER_PHONE_NUMBER, mapOf("caller_id" to "u2"))
        // u1 equals the signed-in user, so the message is the caller's own and reads Call; u2 is
        // someone else, so it reads Call back.
        assertEquals("Call", processor.getText(null, mine))
        assertEquals("Call back", processor.getText(null, theirs))
        assertTrue(processor.isVisible(null, theirs))
        // A message type outside the phone checks hides the action.
        assertFalse(processor.isVisible(null, message(SystemMessageType.CREATE_P2P_SOURCE)))
    }

    // A second click within a second does nothing.
    @Test
    fun phoneClickAsksForTheNumberOncePerSecond() {
        val listener = PhoneCallClickListener(ChatChatter("u2", "t", "a", null, false))
        val msg = message(SystemMessageType.USER_CHECK_OTHERS_TELEPHONE, mapOf("caller_id" to "u2"), listener)
        val renderer = PhoneCallSystemActionProcessor().createRenderer(msg)
        // The renderer is the very listener found through the services, and it is also a
        // PhoneCallActionHandler.
        assertEquals(listener, renderer)
        assertTrue(renderer is PhoneCallActionHandler)
        renderer.render(null, msg)
        renderer.render(null, msg)
        // Two renders in quick succession log one click event and one phone request, since the
        // second falls inside the one-second window.
        assertEquals(listOf("click_to_call_back"), ShadowLog.getLogsForTag("ChatWindowHitPoint").map { it.msg })
        assertEquals(1, ShadowLog.getLogsForTag("PhoneDependency").size)
    }
}
