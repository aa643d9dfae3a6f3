/*
 * Checks the account service that Koin provides against the local passport controller. Signing a
 * user in or out through the controller's switchTo is what the service and its listeners observe.
 * Both accessors call Koin on every read, so each test sees whatever instances Koin holds at that
 * moment. The tests change state only through signIn and then read it back from the engine.
 */
package security.policy3

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import userswitch.UserLoginEvent
import userswitch.UserSwitchEvent
import userswitch.UserSwitchListener
import vc.account.AccountService2

@RunWith(RobolectricTestRunner::class)
class SecurityPolicyEngineTest {

    /**
     * The cast assumes the registered PassportController is a LocalPassportController; any other
     * binding makes every test fail with ClassCastException.
     */
    private val passport get() =
        KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
    private val engine get() = KoinJavaComponent.get<AccountService2>(AccountService2::class.java)

    private fun user(id: String, tenant: String?) = User().apply { userId = id; tenantId = tenant }

    /**
     * A null user switches to no session, which these tests use as signing out. Otherwise the
     * session pairs the user id with a token of "s-" plus that id, for example "s-u2".
     */
    private fun signIn(user: User?) =
        passport.switchTo(user?.let { UserWithSession(it, UserSession(it.userId, "s-${it.userId}")) })

    @Test
    fun foregroundUserNeedsUserAndTenantIds() {
        assertNull(engine.getForegroundUser())
        // A tenant that is a single space counts as missing, so a user with only a user id is
        // still not a foreground user.
        signIn(user("u1", " "))
        assertNull(engine.getForegroundUser())
        val ada = user("u2", "t1")
        signIn(ada)
        assertSame(ada, engine.getForegroundUser())
    }

    @Test
    fun listenersHearSignInSwitchAndSignOut() {
        val statuses = mutableListOf<Int>()
        val events = mutableListOf<String>()
        engine.addUserStateListener(object : AccountService2.UserStateListener {
            override fun onUserSwitched(index: Int) {
                statuses += index
            }
        })
        engine.registerUserSwitchListener(object : UserSwitchListener {
            override fun onUserChanged(event: UserSwitchEvent) {
                events += "changed:${event.userInfo.userId}"
            }
            override fun onUserStatus(event: UserLoginEvent) {
                events += "status:${event.status}"
            }
        })
        signIn(user("u1", "t1"))
        signIn(user("u2", "t1"))
        signIn(null)
        // Three switches give two status callbacks: 1 after the first sign-in and 0 after
        // sign-out. The switch from u1 to u2 reports no status, only a changed event carrying u2.
        assertEquals(listOf(1, 0), statuses)
        assertEquals(listOf("status:1", "changed:u2", "status:0"), events)
    }
}
