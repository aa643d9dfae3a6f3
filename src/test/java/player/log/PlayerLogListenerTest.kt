/*
 * Checks that PlayerLogListener logs engine lines under its engine log tag with the ENGINE_LOG_
 * prefix, and drops both null lines and lines about a new session.
 */
package player.log

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PlayerLogListenerTest {
    private fun engineLines() =
        ShadowLog.getLogsForTag("LarkTTVideoEngineLogListener").map { it.msg }

    @Test
    fun engineLinesAreLoggedWithThePrefixExceptSessionLinesAndNull() {
        val listener = PlayerLogListener()
        listener.consoleLog("prepare done")
        listener.consoleLog("new session id=42")
        listener.consoleLog(null)
        assertEquals(listOf("ENGINE_LOG_prepare done"), engineLines())
    }
}
