/*
 * Checks that the encrypt key handler counts the user as logged in only when the controller has a
 * foreground session and a key is stored. It also checks that clearing the session removes both
 * the foreground user and the current user id.
 */
package passport.bridge

import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.passport.infra.util.security.EncryptKeyStore
import com.ss.android.lark.passport.signinsdk_api.account.User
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

@RunWith(RobolectricTestRunner::class)
class PassportEncryptKeyHandlerTest {

    @Test
    fun theSessionCountsOnlyWithAKeyAndClearingItSignsTheUserOut() {
        // The Koin-provided controller is cast to the local one so that the test can switch users
        // directly.
        val controller = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
        controller.switchTo(UserWithSession(User().apply { userId = "u1" }, UserSession("u1", "k1")))
        val handler = PassportEncryptKeyHandler()

        // A session alone is not enough: with no stored key the handler reports logged out.
        assertFalse(handler.isLoggedIn())
        EncryptKeyStore.get().save("0123abcd")
        assertTrue(handler.isLoggedIn())
        assertEquals("u1", handler.getCurrentUserId())

        // Clearing signs the user out, so the controller's foreground becomes null.
        handler.clearSession(RuntimeEnvironment.getApplication())

        assertNull(controller.foreground)
        assertNull(handler.getCurrentUserId())
    }
}
