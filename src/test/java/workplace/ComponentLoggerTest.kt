/*
 * Checks that a component logger built on a ComponentMountState writes each line at the given
 * priority, prefixed with the block's instance and type ids, and drops DEBUG lines. The output is
 * read back from Robolectric's ShadowLog by tag.
 */
package workplace

import android.util.Log
import appcenter.blockit.component.ComponentMountState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import workplace.logging.AbstractComponentLogger

@RunWith(RobolectricTestRunner::class)
class ComponentLoggerTest {
    @Test
    fun linesNameTheBlockAndDebugLinesAreDropped() {
        // ShadowLog keeps lines across tests, so clearing it first leaves only this test's output.
        ShadowLog.clear()
        val logger = object : AbstractComponentLogger(ComponentMountState("b1", "t2")) {
            override fun getExtra(): String = ""
        }
        logger.log(Log.INFO, "hello")
        logger.log(Log.DEBUG, "noise")
        logger.log(Log.ERROR, "failed")
        val lines = ShadowLog.getLogsForTag("WPComponentContextLogge").map { it.type to it.msg }
        assertEquals(listOf(Log.INFO to "instanceId:b1,typeId:t2,msg:hello", Log.ERROR to "instanceId:b1,typeId:t2,msg:failed"), lines)
    }
}
