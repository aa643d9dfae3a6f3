/*
 * Checks the channel config read from the provider bound in Koin and the channel lists built from
 * a parsed config.
 */
package trimis.channels

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelProviderTest {

    @Test
    fun theRegisteredProviderReadsTheShippedConfig() {
        val provider = KoinJavaComponent.get<ChannelProvider>(ChannelProvider::class.java)
        assertEquals(emptyList<String>(), provider.getChannels())
        assertFalse((provider as AlchemyConfigReaderImpl).getConfig()!!.hasRootChannel())
    }

    @Test
    fun allChannelsPutTheRootFirstAndKeepRepeats() {
        val config = Gson().fromJson(
            """{"root_channel":"a","component_channels":["b","a"]}""",
            TrimisChannelsConfig::class.java,
        )
        // The root comes first and the component channels follow as listed, with repeats kept.
        assertEquals(listOf("a", "b", "a"), config.getAllChannels())
        // An empty root still yields a one-element list.
        assertEquals(listOf(""), TrimisChannelsConfig(rootChannel = "").getRootChannelList())
    }
}
