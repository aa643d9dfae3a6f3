/*
 * Checks that ZalvaVexImpl reads the trace, file-log and pair switches from ApmConfigHolder's
 * config, and the upload, log-type and service switches from ApmDelegate's switch sets. Both
 * holders are process-wide singletons, so clear empties them after each test.
 */
package zalvavex

import apmconfig.ApmConfigHolder
import com.bytedance.apm.internal.ApmDelegate
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ZalvaVexImplTest {
    @After
    fun clear() {
        ApmConfigHolder.getInstance().setConfig(emptySet(), emptySet(), emptyMap())
        ApmDelegate.getInstance().setSwitches(emptySet(), emptySet(), emptySet())
    }

    @Test
    fun traceSwitchesComeFromTheConfigAndUploadSwitchesFromTheMonitor() {
        // A pair switch is on only when its second key is in the set stored under its first key:
        // "launch" with "cold" is on, "launch" with "warm" is off.
        ApmConfigHolder.getInstance().setConfig(setOf("launch"), setOf("launch"), mapOf("launch" to setOf("cold")))
        ApmDelegate.getInstance().setSwitches(emptySet(), setOf("fps"), emptySet())
        val switches = ZalvaVexImpl()

        assertTrue(switches.isTraceSwitchOn("launch"))
        assertTrue(switches.isFileLogSwitchOn("launch"))
        assertTrue(switches.isPairSwitchOn("launch", "cold"))
        assertFalse(switches.isPairSwitchOn("launch", "warm"))
        // Being on in the config does not make "launch" uploadable. The delegate's second set
        // turns on the log type "fps" but not the service of that name.
        assertFalse(switches.isUploadSwitchOn("launch"))
        assertTrue(switches.getLogTypeSwitch("fps"))
        assertFalse(switches.getServiceSwitch("fps"))
    }
}
