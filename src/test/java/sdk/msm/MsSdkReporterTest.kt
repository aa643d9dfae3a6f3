/*
 * Checks that MsSdkReporter sends events to the MSMService that Koin provides only once CJEnv has
 * host info. It checks the install state once, skips empty event names, and tags each report with
 * the host app id.
 */
package sdk.msm

import com.bytedance.caijing.sdk.infra.base.api.msm.MSMService
import com.bytedance.caijing.sdk.infra.base.env.CJEnv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MsSdkReporterTest {
    /**
     * Counts install checks and records each reported event; it always answers that the SDK is
     * installed.
     */
    private class RecordingMsm : MSMService {
        var checks = 0
        val reports = mutableListOf<Pair<String, String?>>()
        override fun checkMSSDKInstalled(): Int = 1.also { checks++ }
        override fun report(eventName: String, appId: String?) {
            reports.add(eventName to appId)
        }
    }

    @Test
    fun eventsGoToTheSecuritySdkOnceTheHostIsKnownAndItsInstallIsCheckedOnce() {
        val msm = RecordingMsm()
        loadKoinModules(module { single<MSMService> { msm } })
        CJEnv.setHostInfo(null, null, null)
        MsSdkReporter.reportEvent("pay_start")
        // Without host info the service is not consulted at all.
        assertEquals(0, msm.checks)

        CJEnv.setHostInfo("1128", "device-1", "user-1")
        MsSdkReporter.reportEvent("")
        MsSdkReporter.reportEvent("pay_start")
        MsSdkReporter.reportEvent("pay_end")
        // Three calls with host info lead to a single install check.
        assertEquals(1, msm.checks)
        assertEquals(listOf("pay_start" to "1128", "pay_end" to "1128"), msm.reports)
    }
}
