/*
 * Tests a share flow started with parameters for an activity. The flow either takes per-channel
 * info given up front or asks a share server for it. It then shares through the chosen channel,
 * here copying a link to the clipboard or launching the system chooser.
 */
package sysavia

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.sharing2.ShareParams2
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SysaViaTest {
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity: Activity = controller.get()

    // the activity stack is the program's own: a test leaves no activity started
    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    /**
     * Shared base content with a title and target link; each test sets the channel and may add a
     * share token.
     */
    private fun content(channel: ShareChannelType) = ShareContent().apply {
        shareChanelType = channel
        title = "Doc"
        targetUrl = "https://docs/a"
    }

    // Job: a copy-link share with the channel's info given merges that info into a copy and puts
    // its link on the clipboard; the content the flow holds keeps its own link.
    @Test
    fun copyLinkShareTakesTheChannelsInfo() {
        val content = content(ShareChannelType.COPY_LINK)
        // Only the info whose key matches copy_link is used, so its link, not the first entry's,
        // ends up on the clipboard.
        val infos = listOf(ShareInfo("wechat", "W", "https://w"), ShareInfo("copy_link", "Shared", "https://docs/shared"))
        SysaVia(ShareParams2(activity, "panel", "res", content, shareInfos = infos, isShareEnabled = true)).start()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://docs/shared", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The flow sets from and panelId on the passed content but merges the info into a copy, so
        // the original link stays.
        assertEquals("https://docs/a", content.targetUrl)
        assertEquals("exposed", content.from)
        assertEquals("panel", content.panelId)
    }

    // Without infos the flow asks the share server; its failure still shares the content as it is,
    // with the share token in the text.
    @Test
    fun failedInfoRequestStillSharesWithTheToken() {
        val content = content(ShareChannelType.SYSTEM).apply { shareToken = "#tok#" }
        SysaVia(ShareParams2(activity, "panel", "res", content)).start()
        // Nothing starts at once, since the info request completes later. After the looper idles,
        // the failure path opens the chooser.
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text is the title, a space, the token, a newline, then the target link.
        assertEquals("Doc #tok#\nhttps://docs/a", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    // A finishing activity shares nothing.
    @Test
    fun finishingActivitySharesNothing() {
        activity.finish()
        // Even with sharing enabled and a system channel, a finishing activity starts nothing.
        SysaVia(ShareParams2(activity, "panel", "res", content(ShareChannelType.SYSTEM), isShareEnabled = true)).start()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
