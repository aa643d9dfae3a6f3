package renvilix.lynx

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponentHelper
import com.ss.android.lark.passportc.entity.UserSession
import com.zenlafen.tasm.LynxError
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import renvilix.lynx2.LynxTemplateEventListener
import java.io.File
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class LynxComponentFetcherTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val component = RenvilixUserComponentHelper.getComponentFromSession(UserSession("u1", "s"))
    private val fetcher = RenvilixLynxDynamicComponentFetcher(context, component)

    private fun fetch(url: String?): Pair<ByteArray?, Throwable?> {
        var result: Pair<ByteArray?, Throwable?>? = null
        fetcher.loadDynamicComponent(url) { data, error -> result = data to error }
        return result!!
    }

    @Test
    fun aPackagePathIsFoundInTheNewestInstalledPackageAndAFileUrlIsRead() {
        val channel = File(context.filesDir, "lynx_packages/${context.packageName}/renvilix_lynx_channel")
        File(channel, "3/card/main.js").apply { parentFile!!.mkdirs(); writeText("old") }
        File(channel, "12/card/main.js").apply { parentFile!!.mkdirs(); writeText("new") }

        assertEquals("new", fetch("/card/main.js").first!!.decodeToString())
        assertEquals("old", fetch("file://" + File(channel, "3/card/main.js").path).first!!.decodeToString())
        assertTrue(fetch("card/missing.js").second is FileNotFoundException)
    }

    @Test
    fun unsafeOrUnknownAddressesAreRefused() {
        listOf(null, "card/../../secret", "ftp://host/x.js", "http://127.0.0.1/x.js").forEach { url ->
            val (data, error) = fetch(url)
            assertNull(data)
            assertTrue(url.toString(), error is IllegalArgumentException)
        }
    }

    @Test
    fun aPagesLoadErrorIsTrackedWithItsMessageAndCode() {
        val listener = LynxTemplateEventListener(7, "card", component)
        listener.onPageStart("card/main.js")
        listener.onReceivedError(LynxError("template broken", 101))

        val sent = ShadowLog.getLogsForTag("WebEventBridge").map { it.msg }.single { it.startsWith("ccm_bitable_lynx_template ") }
        val params = JSONObject(sent.substringAfter(' '))
        assertEquals("fail", params.getString("result"))
        assertEquals("lynx_error", params.getString("stage"))
        assertEquals("template broken", params.getString("error_msg"))
        assertEquals(101, params.getInt("error_code"))
        assertEquals(7, params.getInt("page_id"))
    }
}
