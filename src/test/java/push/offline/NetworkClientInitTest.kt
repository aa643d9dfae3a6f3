/*
 * Checks that initNetworkClient installs a DefaultNetWorkClient when NetworkClient has no default,
 * and keeps a default that is already set.
 */
package push.offline

import com.bytedance.common.network.DefaultNetWorkClient
import com.bytedance.common.utility.NetworkClient
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkClientInitTest {

    @After
    fun reset() {
        // Clears the process-wide default so that each test starts with none.
        NetworkClient.setDefault(null)
    }

    @Test
    fun installsTheDefaultClientOnlyWhenNoneIsSet() {
        NetworkClientInit.initNetworkClient()
        assertTrue(NetworkClient.getDefault() is DefaultNetWorkClient)

        val earlier = object : NetworkClient() {}
        NetworkClient.setDefault(earlier)
        NetworkClientInit.initNetworkClient()
        assertSame(earlier, NetworkClient.getDefault())
    }
}
