/*
 * Checks that getRealtimeCallAppKey reads AsrLocalStore.asrKey on every call and falls back to the
 * constant while the key is empty.
 */
package realtime.config

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import userstate.AsrLocalStore

@RunWith(RobolectricTestRunner::class)
class RealtimeCallKeysTest {
    // Job: the realtime call's key is the speech key stored by the audio launch config; the constant until one is.
    @Test
    fun realtimeKeyComesFromTheStoredSpeechKey() {
        AsrLocalStore.asrKey = ""
        assertEquals("REALTIME_CALL_APP_KEY", getRealtimeCallAppKey())
        AsrLocalStore.asrKey = "sami-key"
        try {
            assertEquals("sami-key", getRealtimeCallAppKey())
        } finally {
            // asrKey is shared state, so it is cleared even when the assertion fails.
            AsrLocalStore.asrKey = ""
        }
    }
}
