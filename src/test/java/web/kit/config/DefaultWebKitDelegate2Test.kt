/*
 * Applies DefaultWebKitDelegate2 to a fresh Robolectric WebView's settings, with an empty
 * ServiceRegistry, and checks that JavaScript, DOM storage, built-in zoom, file access and wide
 * viewport end up enabled and that the delegate reports itself enabled.
 */
package web.kit.config

import android.content.Context
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider3.ServiceRegistry

@RunWith(RobolectricTestRunner::class)
class DefaultWebKitDelegate2Test {
    // Job: the web kit's default delegate sets a page up with scripts, storage, zoom and file access.
    @Test
    fun theDefaultDelegateConfiguresThePage() {
        val view = WebView(RuntimeEnvironment.getApplication())
        val delegate = DefaultWebKitDelegate2()
        delegate.configureWebSettings(view.settings, view, ServiceRegistry())
        // The settings are read back from the view, so the checks see what the delegate wrote to
        // it.
        val settings = view.settings
        assertTrue(settings.javaScriptEnabled && settings.domStorageEnabled && settings.builtInZoomControls)
        assertTrue(settings.allowFileAccess && settings.useWideViewPort && delegate.isEnabled())
    }
}
