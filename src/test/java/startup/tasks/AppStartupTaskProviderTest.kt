/*
 * Checks the ordering lists that AppStartupTaskProvider gives: getBefore, getAfter and
 * getRequired. The tests don't hard-code keys; they build the real channel and on-boarding tasks
 * and read the keys those tasks report, so a renamed key still matches. The fixtures give the
 * channel tasks a single chat channel and components that are always null, which is enough to
 * construct them.
 */
package startup.tasks

import app.trimis.channel.GlobalChannelComponentProvider
import app.trimis.channel.UserChannelComponentManager
import com.ss.android.lark.passportc.entity.UserSession
import im.service.inject.SwitchUserTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rk5.LoadOnBoardingTask
import selnevia.SelneViaOfflineTask
import selnevia.SelneViaOnlineTask
import trimis.channels.ChannelProvider

class AppStartupTaskProviderTest {
    private val channels = object : ChannelProvider {
        override fun getChannels() = listOf("chat")
    }
    private val global = object : GlobalChannelComponentProvider {
        override fun getComponent(channel: String): Any? = null
    }
    /**
     * The factory yields null for every user and channel. The same manager fills both manager
     * arguments of the online task.
     */
    private val manager = UserChannelComponentManager(channels) { _: UserSession, _: String -> null }
    private val provider = AppStartupTaskProvider()

    // Job: the app's start task orders itself against the user channel tasks by the keys those
    // tasks report: it runs after the user's channel services are released and before they are
    // created for the user coming online.
    @Test
    fun startOrdersAroundTheChannelTasksByTheirOwnKeys() {
        val offline = SelneViaOfflineTask(manager, global)
        val online = SelneViaOnlineTask(manager, manager, global)
        // The offline task gives its key through key() and the online task through getTaskKey(),
        // so each is read by the method that task offers.
        assertTrue(provider.getBefore().contains(offline.key()))
        assertTrue(provider.getAfter().contains(online.getTaskKey()))
    }

    // The on-boarding task waits for the user switch; both come after the start, under the key the
    // switch task gives.
    @Test
    fun onBoardingAndItsSwitchDependencyBothFollowTheStart() {
        val onBoarding = LoadOnBoardingTask()
        assertEquals(listOf(SwitchUserTask.taskKey()), onBoarding.dependencies())
        assertTrue(provider.getAfter().containsAll(listOf(onBoarding.getTaskKey(), SwitchUserTask.taskKey())))
    }

    // A task cannot be both before and after the start, and what the start requires runs before it.
    @Test
    fun orderingIsConsistent() {
        // Sets drop duplicates, so the checks below test membership only.
        val before = provider.getBefore().toSet()
        val after = provider.getAfter().toSet()
        assertTrue(before.intersect(after).isEmpty())
        // getRequired is checked against getAfter only, so a required key may also appear in
        // getBefore.
        assertTrue(provider.getRequired().intersect(after).isEmpty())
    }
}
