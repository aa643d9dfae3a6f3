/*
 * Runs SelneViaOnlineTask and SelneViaOfflineTask against a UserChannelComponentManager, then
 * checks what SpiManager's current SPI serves for each channel. The manager builds a component per
 * session and channel from a factory function. Each task emits a result with success and a key
 * equal to its channelType, read with blockingFirst. A failing factory shows that the task reports
 * failure without replacing the SPI.
 */
package selnevia

import app.trimis.channel.GlobalChannelComponentProvider
import app.trimis.channel.UserChannelComponentManager
import app.trimis.channel.UserChannelComponentProvider
import com.ss.android.lark.core.spi.SpiManager
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.Scene
import com.ss.android.lark.passportc.entity.UserSession
import f57.ExecuteContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trimis.channels.ChannelProvider

@RunWith(RobolectricTestRunner::class)
class SelneViaTasksTest {
    interface Greeter {
        fun greet(): String
    }

    /**
     * Has the same user id and session as the session below, so the manager's components can be
     * looked up with that session after the tasks run.
     */
    private val user = User().apply { userId = "u1"; session = "s1" }
    private val session = UserSession("u1", "s1")
    private val channels = object : ChannelProvider {
        override fun getChannels() = listOf("root", "chat")
    }
    private val global = object : GlobalChannelComponentProvider {
        // Returns null for every channel, so any service found comes from the user's channel
        // components.
        override fun getComponent(channel: String): Any? = null
    }

    private fun greeterFor(session: UserSession, channel: String): Any? =
        if (channel == "chat") object : Greeter { override fun greet() = "hello ${session.userId}" } else null

    @Test
    fun aUserComingOnlineGetsItsChannelServicesAndLosesThemOffline() {
        val manager = UserChannelComponentManager(channels, ::greeterFor)
        // The manager fills two roles of the task, so it is passed twice.
        val online = SelneViaOnlineTask(manager, manager, global)
            .execute(ExecuteContext("u1", Scene.SWITCH_ONLINE, user)).blockingFirst()
        assertTrue(online.success)
        assertEquals(SelneViaOnlineTask.channelType, online.key)
        // After the online task, the current SPI serves a Greeter that greets with the session's
        // user id, giving "hello u1".
        val onlineSpi = SpiManager.getInstance().getSpi()!!
        assertEquals("hello u1", onlineSpi.getUserService(Greeter::class.java, "chat")!!.greet())
        assertNull(onlineSpi.getUserService(Greeter::class.java, "root"))

        // The offline task with the same context removes the chat component from both the manager
        // and the current SPI.
        val offline = SelneViaOfflineTask(manager, global).execute(ExecuteContext("u1", Scene.SWITCH_ONLINE, user)).blockingFirst()
        assertTrue(offline.success)
        assertEquals(SelneViaOfflineTask.channelType, offline.key)
        assertNull(manager.getComponent(session, "chat"))
        assertNull(SpiManager.getInstance().getSpi()!!.getUserService(Greeter::class.java, "chat"))
    }

    @Test
    fun aComponentThatFailsToStartFailsTheTaskAndLeavesTheServicesAsTheyWere() {
        val before = SpiManager.getInstance().getSpi()
        // The factory throws for every channel; the task emits a failed result instead of
        // throwing, and the current SPI stays the same instance as before.
        val failing = UserChannelComponentManager(channels) { _, _ -> throw IllegalStateException("no component") }
        val result = SelneViaOnlineTask(failing, failing, global)
            .execute(ExecuteContext("u1", Scene.FAST_ONLINE, user)).blockingFirst()
        assertFalse(result.success)
        assertSame(before, SpiManager.getInstance().getSpi())
    }
}
