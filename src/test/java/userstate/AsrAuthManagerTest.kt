/*
 * Tests that AsrAuthManager passes the key and token of every launch result to authLiveData but
 * stores them in AsrLocalStore only when the key is non-empty. A refresh that fails leaves the
 * last values in place.
 */
package userstate

import android.os.Looper
import com.valreria.evdanix.auth.AudioLaunchInfo
import com.valreria.evdanix.auth.Config
import com.valreria.evdanix.auth.LaunchResult
import com.valreria.evdanix.chat.api.AuthModelDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AsrAuthManagerTest {
    /**
     * Pushes a launch result through AuthModelDelegate, then idles the main looper so the posted
     * LiveData update lands.
     */
    private fun launch(status: Int, key: String?, token: String?) {
        AuthModelDelegate.update(LaunchResult(status, AudioLaunchInfo(Config(key, token))))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachLaunchConfigReachesObserversButOnlyANonEmptyKeyIsStored() {
        val manager = AsrAuthManager(RuntimeEnvironment.getApplication())

        launch(2, "key1", "token1")
        assertEquals(AsrKeyToken("key1", "token1"), manager.authLiveData.value)
        assertEquals("key1" to "token1", AsrLocalStore.asrKey to AsrLocalStore.asrToken)

        // A null key reaches observers as "", and the store keeps key1 and token1.
        launch(1, null, "token2")
        assertEquals(AsrKeyToken("", "token2"), manager.authLiveData.value)
        assertEquals("key1" to "token1", AsrLocalStore.asrKey to AsrLocalStore.asrToken)
    }

    @Test
    fun aRefreshThatFailsLeavesKeyAndToken() {
        val manager = AsrAuthManager(RuntimeEnvironment.getApplication())
        launch(2, "key3", "token3")

        // In this test the refresh fails, so authLiveData still holds key3 and token3.
        manager.refreshConfig()

        assertEquals(AsrKeyToken("key3", "token3"), manager.authLiveData.value)
    }
}
