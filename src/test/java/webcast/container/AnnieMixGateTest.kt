/*
 * Checks AnnieMixGate.isNewAnnie, which uses setting keys to decide whether a wrapped live page or
 * card opens in the new container. It also checks that initBulletSdk leaves BulletSdk initialised.
 * Pages are matched against the page allow list and cards by their bid. A page-enable switch set
 * to false, or a blocklist naming the host app's package, turns the answer to false. Setting
 * values and BulletMixSwitch's static lists are reset after each test.
 */
package webcast.container

import android.net.Uri
import com.bytedance.android.annie.service.setting.AnnieConfigSettingKeys
import com.bytedance.ies.bullet.assembler.settings.BulletMixSwitch
import com.bytedance.ies.bullet.assembler.settings.BulletMixSwitch.ContainerType
import com.bytedance.ies.bullet.base.BulletSdk
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which live pages and cards run in the new web container, from the delivered switches and lists. */
@RunWith(RobolectricTestRunner::class)
class AnnieMixGateTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun page(url: String, bid: String? = null) = Uri.parse(
        "app://webcast_webview?url=" + Uri.encode(url) + (bid?.let { "&bid=$it" } ?: "")
    )

    @After
    fun tearDown() {
        AnnieConfigSettingKeys.GALTAREN_PAGE_ALLOW_LIST.setValue(null)
        AnnieConfigSettingKeys.GALTAREN_CARD_BID_ALLOW_LIST.setValue(null)
        AnnieConfigSettingKeys.GALTAREN_PAGE_ENABLE.setValue(null)
        AnnieConfigSettingKeys.GALTAREN_WEBCAST_HOST_PACKAGENAME_BLOCKLIST.setValue(emptyList())
        BulletMixSwitch.GALTAREN_PAGE_ALLOW_LIST = null
        BulletMixSwitch.GALTAREN_CARD_BID_ALLOW_LIST = null
    }

    @Test
    fun allowedPagesAndCardsRunInTheNewContainer() {
        AnnieConfigSettingKeys.GALTAREN_PAGE_ALLOW_LIST.setValue(arrayListOf("https://live.a.com/"))
        AnnieConfigSettingKeys.GALTAREN_CARD_BID_ALLOW_LIST.setValue(arrayListOf("gift"))

        assertTrue(AnnieMixGate.isNewAnnie(context, page("https://live.a.com/room"), ContainerType.FULLSCREEN))
        assertFalse(AnnieMixGate.isNewAnnie(context, page("https://other.com/room"), ContainerType.POPUP))
        // A card passes on its bid alone, since its URL is on no page list.
        assertTrue(AnnieMixGate.isNewAnnie(context, page("https://x.com/card", "gift"), ContainerType.CARD))
        // An unwrapped URL fails even though it is on the allow list.
        assertFalse(AnnieMixGate.isNewAnnie(context, Uri.parse("https://live.a.com/room"), ContainerType.FULLSCREEN))
    }

    @Test
    fun theSwitchesAndTheHostBlockListWinOverTheLists() {
        AnnieConfigSettingKeys.GALTAREN_PAGE_ALLOW_LIST.setValue(arrayListOf("https://live.a.com/"))
        // The enable switch set to false wins over an allow-listed page.
        AnnieConfigSettingKeys.GALTAREN_PAGE_ENABLE.setValue(false)
        assertFalse(AnnieMixGate.isNewAnnie(context, page("https://live.a.com/room"), ContainerType.FULLSCREEN))

        AnnieConfigSettingKeys.GALTAREN_PAGE_ENABLE.setValue(null)
        // Blocklisting this app's own package name blocks an allowed page.
        AnnieConfigSettingKeys.GALTAREN_WEBCAST_HOST_PACKAGENAME_BLOCKLIST.setValue(listOf(context.packageName))
        assertFalse(AnnieMixGate.isNewAnnie(context, page("https://live.a.com/room"), ContainerType.FULLSCREEN))
    }

    @Test
    fun theSdkStartsOnce() {
        AnnieMixGate.initBulletSdk(context, page("https://live.a.com/room"), "room")
        assertTrue(BulletSdk.isInitialized())
    }
}
