/*
 * Checks that the SpeechRecognitionSource handed out by Koin follows whichever user the local
 * passport controller has in the foreground. The same source instance stays registered across a
 * user switch. Its config's scope id and its chatter service are rebuilt for the new user. The
 * scope id is the user id and session id joined by a colon.
 */
package speechrecognition

import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeechRecognitionRepositoryTest {
    private val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController

    @After
    fun tearDown() {
        // Signing out after each test keeps the next test from starting with this test's user in
        // the foreground.
        passport.switchTo(null)
    }

    @Test
    fun theRegisteredSourceFollowsTheForegroundUsersSession() {
        passport.switchTo(UserWithSession(null, UserSession("alice", "s1")))
        val source = KoinJavaComponent.get<SpeechRecognitionSource>(SpeechRecognitionSource::class.java)
        // Made after sign-in, the repository was brought to the foreground user at once.
        assertEquals("alice:s1", source.config.scopeId)
        val aliceChatters = source.chatterService
        assertSame(aliceChatters, source.chatterService)

        passport.switchTo(UserWithSession(null, UserSession("bob", "s2")))
        assertSame(source, KoinJavaComponent.get<SpeechRecognitionSource>(SpeechRecognitionSource::class.java))
        assertEquals("bob:s2", source.config.scopeId)
        assertNotSame(aliceChatters, source.chatterService)
    }
}
