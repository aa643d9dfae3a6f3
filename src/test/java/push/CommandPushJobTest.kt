/*
 * Checks that a CommandPushJob gets its command's pushes from CybetraJobRegistry only while it has
 * an observer. dispatch returns false with no observer and true with one, and the bytes are
 * decoded into the message type each observer receives.
 */
package push

import com.ss.android.lark.pb.improto.Command
import cybetra.jobs.CybetraJobRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import velnomex.proto.MoltenFfiInstanceMsg

/** A command's pushes reach the job's observers while any observe it. */
class CommandPushJobTest {
    @Test
    fun pushesOfTheCommandAreDecodedForTheObserversUntilTheLastLeaves() {
        val job = CommandPushJob(Command.PUSH_MESSAGE, MoltenFfiInstanceMsg::class.java)
        val got = ArrayList<Long>()
        val observer: (MoltenFfiInstanceMsg) -> Unit = { got += it.instance_id }
        // Encoded message whose instance_id is 42; the observer collects that field.
        val data = MoltenFfiInstanceMsg.ADAPTER.encode(MoltenFfiInstanceMsg(1L, 42L))

        assertFalse(CybetraJobRegistry.dispatch(Command.PUSH_MESSAGE, data))
        job.observe(observer)
        assertTrue(CybetraJobRegistry.dispatch(Command.PUSH_MESSAGE, data))
        assertEquals(listOf(42L), got)

        job.removeObserver(observer)
        // After the only observer leaves, dispatch is unhandled again and the list keeps its
        // single value.
        assertFalse(CybetraJobRegistry.dispatch(Command.PUSH_MESSAGE, data))
        assertEquals(1, got.size)
    }
}
