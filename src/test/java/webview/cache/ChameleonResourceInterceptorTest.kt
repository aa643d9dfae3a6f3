/*
 * Writes one cached script under filesDir/cache-resource/docs/js and then asks the interceptor for
 * several URLs. A response is expected only for a file that exists, inside a module directory that
 * exists.
 */
package webview.cache

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.chameleon.ChameleonConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A Chameleon web view's cached resources. */
@RunWith(RobolectricTestRunner::class)
class ChameleonResourceInterceptorTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // Job: /cache-resource/<module>/ requests are served from the module's cached files (through
    // the provider registered at the start); any other request loads as usual.
    @Test
    fun cachedModuleFilesAreServed() {
        File(context.filesDir, "cache-resource/docs/js").mkdirs()
        File(context.filesDir, "cache-resource/docs/js/app.js").writeText("var a = 1;")
        val interceptor = ChameleonResourceInterceptor(WebView(context), ChameleonConfig())
        // Every call here uses GET and null headers.
        fun load(url: String) = interceptor.shouldInterceptRequest(Uri.parse(url), "GET", null)

        assertEquals("var a = 1;", load("https://h.com/cache-resource/docs/js/app.js")!!.data.reader().readText())
        // A missing file gives null, not an empty response.
        assertNull(load("https://h.com/cache-resource/docs/js/missing.js"))
        // No directory exists for the module "other", so nothing is served from it.
        assertNull(load("https://h.com/cache-resource/other/app.js"))
        assertNull(load("https://h.com/static/docs/js/app.js"))
        // A null Uri also gives null.
        assertNull(interceptor.shouldInterceptRequest(null, "GET", null))
    }
}
