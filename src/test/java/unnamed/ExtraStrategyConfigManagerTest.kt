/*
 * Checks that ExtraStrategyConfigManager loads each channel's config from packages on disk through
 * the default ForestLoader. Loading starts either when the settings enable fetching or when
 * fetchConfig is called directly. Packages are written into a temporary folder at the path each
 * channel's request URL maps to. The tests do not expect configs to appear at once, so awaitStamp
 * polls until the expected timestamp shows up. The loader is cleared after each test so that no
 * Forest outlives its folder.
 */
package unnamed

import com.bytedance.forest.Forest
import com.bytedance.ies.argus.bean.config.ArgusFeConfigModel
import com.bytedance.ies.argus.bean.config.ContentVerifyRulesModel
import com.bytedance.ies.argus.bean.config.TimestampedConfig
import com.bytedance.ies.argus.repository.ArgusConfigManager
import com.bytedance.ies.argus.repository.ArgusConfigType
import com.bytedance.ies.argus.repository.ArgusSettings
import com.bytedance.ies.argus.repository.ContainerConfig
import com.bytedance.ies.argus.repository.ContentTypeFilterData
import com.bytedance.ies.bullet.forest.ForestLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The content policy's extra configs, fetched from the offline packages once the settings ask for them. */
@RunWith(RobolectricTestRunner::class)
class ExtraStrategyConfigManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun noLoader() {
        ForestLoader.default = null
    }

    /**
     * Writes a minimal JSON package holding only createTimeStamp. That is enough for the manager
     * to parse a config and for the tests to tell versions apart.
     */
    private fun writePackage(type: ArgusConfigType, stamp: Long) {
        val file = File(folder.root, ContentTypeFilterData.buildRequestUrl(type.geckoChannelName))
        file.parentFile!!.mkdirs()
        file.writeText("{\"createTimeStamp\": $stamp}")
    }

    /**
     * Polls up to 100 times with 20 ms pauses, about two seconds in all, for a config of the given
     * type with the given stamp. On timeout it returns whatever is cached, so the caller's
     * assertion shows the mismatch.
     */
    private fun awaitStamp(manager: ExtraStrategyConfigManager, type: ArgusConfigType, stamp: Long): TimestampedConfig? {
        repeat(100) {
            val config = manager.getConfig<TimestampedConfig>(type)
            if (config?.createTimeStamp == stamp) return config
            Thread.sleep(20)
        }
        return manager.getConfig(type)
    }

    @Test
    fun settingsThatEnableFetchingLoadEachChannelsPackage() {
        ForestLoader.default = Forest(folder.root)
        writePackage(ArgusConfigType.WEB_CONTENT_VERIFY_CONFIG, 100L)
        writePackage(ArgusConfigType.FE_CONFIG_LYNX, 200L)
        val manager = ExtraStrategyConfigManager()
        // init comes before the settings update, which is what starts the fetch in this test.
        manager.init()

        ArgusConfigManager.instance.updateSettings(ArgusSettings(ContainerConfig(isEnableFetchFeConfig = true)))

        val rules = awaitStamp(manager, ArgusConfigType.WEB_CONTENT_VERIFY_CONFIG, 100L)
        assertTrue(rules is ContentVerifyRulesModel)
        // A config parsed from a package is tagged with packageSource "gecko". The verify rules
        // parse into ContentVerifyRulesModel and the Lynx front-end config into
        // ArgusFeConfigModel.
        assertEquals("gecko", rules?.packageSource)
        assertTrue(awaitStamp(manager, ArgusConfigType.FE_CONFIG_LYNX, 200L) is ArgusFeConfigModel)
        // A channel without a package keeps no config.
        assertNull(manager.getConfig<TimestampedConfig>(ArgusConfigType.FE_CONFIG_WEB))
    }

    @Test
    fun aNewerPackageReplacesTheCachedConfig() {
        ForestLoader.default = Forest(folder.root)
        val manager = ExtraStrategyConfigManager()
        writePackage(ArgusConfigType.FE_CONFIG_WEB, 1L)
        // fetchConfig(true) starts a fetch without any settings change. Calling it again after the
        // file is rewritten must replace the cached stamp 1 with 2.
        manager.fetchConfig(true)
        val first = awaitStamp(manager, ArgusConfigType.FE_CONFIG_WEB, 1L)

        writePackage(ArgusConfigType.FE_CONFIG_WEB, 2L)
        manager.fetchConfig(true)
        val second = awaitStamp(manager, ArgusConfigType.FE_CONFIG_WEB, 2L)
        assertEquals(listOf(1L, 2L), listOf(first?.createTimeStamp, second?.createTimeStamp))
    }
}
