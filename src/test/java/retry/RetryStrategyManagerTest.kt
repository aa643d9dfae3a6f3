/*
 * Checks RetryStrategyManager.shouldRetry against the strategy held in ServiceHub.asrDeviceInfo:
 * exact codes are retried first, codes with a blocked prefix are not, and anything else, null
 * included, is retried.
 */
package retry

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.ServiceHub

@RunWith(RobolectricTestRunner::class)
class RetryStrategyManagerTest {
    @Test
    fun exactCodesAreRetriedBeforeBlockedPrefixesAndUnknownCodesAreRetried() {
        // Retry list 4001 and blocked prefix 40.
        ServiceHub.asrDeviceInfo = ServiceHub.AsrDeviceInfo(ServiceHub.AsrRetryStrategy(listOf("4001"), listOf("40")))
        // 4001 matches both lists, and the exact match wins.
        assertTrue(RetryStrategyManager.shouldRetry("4001"))
        assertFalse(RetryStrategyManager.shouldRetry("4002"))
        assertTrue(RetryStrategyManager.shouldRetry("5000"))
        assertTrue(RetryStrategyManager.shouldRetry(null))
    }
}
