/*
 * Checks how PassportGlobalListener hears user switches from LocalPassportController, and how
 * UserComponentProvider gives each session its own Koin scope. Recorder stores each previous and
 * current pair it is handed. Koin is started fresh before each test with one module whose
 * UserScope holds a scoped Counter. It is stopped afterwards so the global context does not carry
 * into the next test.
 */
package app.passport.listener

import app.di.resolveUserSessionComponent
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.passportc.dwarf.UserScope
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.passportc.internal.UserComponentProvider
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

class PassportGlobalListenerTest {
    /**
     * A plain class whose instance identity shows which scope produced it.
     */
    class Counter

    private class Recorder(controller: LocalPassportController) : PassportGlobalListener(controller) {
        val seen = mutableListOf<Pair<UserWithSession?, UserWithSession?>>()
        override fun onGlobalPreparing(previous: UserWithSession?, current: UserWithSession?) {
            seen += previous to current
        }
    }

    private val alice = UserWithSession(null, UserSession("alice", "s1"))
    private val bob = UserWithSession(null, UserSession("bob", "s2"))

    @Before
    fun setUp() {
        // scoped yields one Counter per scope instance, so comparing instances shows whether two
        // lookups shared a scope.
        startKoin { modules(module { scope(named<UserScope>()) { scoped { Counter() } } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun listenerHearsEachSwitchAndTheUserOnlineWhenItCameLate() {
        val controller = LocalPassportController()
        // The recorder is created before any switch, so it hears both transitions, starting from
        // null.
        val early = Recorder(controller)
        controller.switchTo(alice)
        controller.switchTo(bob)
        assertEquals(listOf(null to alice, alice to bob), early.seen)

        val late = Recorder(controller)
        // A listener made after the switches learns the current user only through this dispatch,
        // which reports bob as coming from null.
        PassportHostUtils.dispatchForegroundOnline(late)
        assertEquals(listOf(null to bob), late.seen)

        // Switching to null clears the controller's session.
        controller.switchTo(null)
        assertNull(controller.session)
    }

    @Test
    fun eachSessionGetsItsOwnUserScopedInstances() {
        val provider = UserComponentProvider()
        // Looking up the same session again reuses its component and so gives the same Counter.
        // Bob and the absent session each get a new one.
        val first = provider.provideUserComponent(alice.session).resolveUserSessionComponent<Counter>()
        assertSame(first, resolveUserSessionComponent(provider.getComponent(alice.session), Counter::class.java))
        assertNotSame(first, provider.provideUserComponent(bob.session).resolveUserSessionComponent<Counter>())
        assertNotSame(first, provider.provideUserComponent(absentSession).resolveUserSessionComponent<Counter>())
    }
}
