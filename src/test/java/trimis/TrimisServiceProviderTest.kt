/*
 * Checks the order in which TrimisServiceProvider looks a type up on a channel: first the
 * user-channel provider with the current session, then the global provider, then a loader
 * registered for the type. The fakes answer by channel name and label their results, so each
 * assert shows which source won.
 */
package trimis

import app.trimis.channel.GlobalChannelComponentProvider
import app.trimis.channel.UserChannelComponentProvider
import com.ss.android.lark.core.spi.ILoader
import com.ss.android.lark.passportc.entity.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrimisServiceProviderTest {
    interface Greeter {
        fun greet(): String
    }

    private class Component(private val name: String) : Greeter {
        override fun greet() = name
    }

    private val session = UserSession("u1", "s1")
    /**
     * Only the user channel answers here, and the label carries the session's userId.
     */
    private val users = object : UserChannelComponentProvider {
        override fun getComponent(session: UserSession, channel: String): Any? =
            if (channel == "user") Component("user:${session.userId}") else null
    }
    /**
     * This one also answers the user channel, so the first test shows the user provider taking
     * precedence while a session exists.
     */
    private val globals = object : GlobalChannelComponentProvider {
        override fun getComponent(channel: String): Any? =
            if (channel == "user" || channel == "global") Component("global:$channel") else null
    }

    @Test
    fun aChannelLookupTriesTheUserThenTheAppThenTheLoaders() {
        val provider = TrimisServiceProvider(session, users, globals)
        provider.registerLoader(Greeter::class.java, object : ILoader<Greeter> {
            override fun newInstance(): Greeter = Component("loaded")
        })
        assertEquals("user:u1", provider.loadClass(Greeter::class.java, "user")!!.greet())
        assertEquals("global:global", provider.loadClass(Greeter::class.java, "global")!!.greet())
        assertEquals("loaded", provider.loadClass(Greeter::class.java, "other")!!.greet())
    }

    @Test
    fun withoutASessionOrAChannelOnlyTheLoadersAnswer() {
        val signedOut = TrimisServiceProvider(null, users, globals)
        // With a null session the user lookup gives null, even for a channel the user provider
        // knows.
        assertNull(signedOut.getUserService(Greeter::class.java, "user"))
        assertEquals("global:user", signedOut.getGlobalService(Greeter::class.java, "user")!!.greet())
        // No loader is registered in this test, so an empty or missing channel yields null.
        assertNull(signedOut.getGlobalService(Greeter::class.java, ""))
        assertNull(signedOut.getGlobalService(Greeter::class.java))
    }
}
