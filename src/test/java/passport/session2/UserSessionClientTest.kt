/*
 * Checks that ClientHolder.getClient returns a client tied to the foreground user of the Koin
 * PassportController. The signed-out client and each user's client are all different objects.
 * Switching back to the first user returns that user's earlier client.
 */
package passport.session2

import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionClientTest {

    @Test
    fun theClientHolderHandsOutTheForegroundUsersOwnClient() {
        val holder = KoinJavaComponent.get<ClientHolder>(ClientHolder::class.java)
        val controller = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
        val alice = UserWithSession(null, UserSession("alice", "k1"))

        val signedOut = holder.getClient()
        controller.switchTo(alice)
        val aliceClient = holder.getClient()
        controller.switchTo(UserWithSession(null, UserSession("bob", "k2")))
        val bobClient = holder.getClient()
        controller.switchTo(alice)

        assertNotSame(signedOut, aliceClient)
        assertNotSame(aliceClient, bobClient)
        // Getting the same instance back means the holder keeps each user's client instead of
        // building a new one on every switch.
        assertSame(aliceClient, holder.getClient())
    }
}
