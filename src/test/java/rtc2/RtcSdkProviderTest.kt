/*
 * Checks that `RtcSdkProvider` leaves its sdk null when no engine is available and sends an error
 * whose file name mentions `RtcSdkProvider` to the logger set through `RtcLogger.setLogger`. The
 * logger is reset to null at the end.
 */
package rtc2

import org.json.JSONObject
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RtcSdkProviderTest {
    @Test
    fun noEngineLeavesTheSdkEmptyAndLogsTheError() {
        val errors = mutableListOf<String>()
        RtcLogger.setLogger(object : RtcLogger2 {
            // Only each error's file name is kept; the check looks for the provider's name in it.
            override fun logE(tag: String, message: String, fileName: String) { errors += fileName }
            override fun logI(tag: String, message: String, fileName: String) {}
            override fun logD(tag: String, message: String, fileName: String) {}
            override fun reportCustomException(e: Throwable, tag: String, extra: Map<String, String>) {}
            override fun statistics(type: String, data: JSONObject) {}
        })
        // The logger is set before `getInstance`, so an error logged while the provider is created
        // is captured.
        assertNull(RtcSdkProvider.getInstance().sdk)
        // The list of file names serves as the failure message.
        assertTrue(errors.toString(), errors.any { it.contains("RtcSdkProvider") })
        RtcLogger.setLogger(null)
    }
}
