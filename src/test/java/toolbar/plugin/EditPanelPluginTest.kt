/*
 * Checks that EditPanelPlugin, once attached to a host, takes its edit panel view model from the
 * host activity's ViewModelProvider. That makes it the same instance any other code scoped to that
 * activity receives. The browser stub supplies a real WebView. The host stub supplies the activity
 * as lifecycle owner and no container views.
 */
package toolbar.plugin

import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ee.bear.browser.BrowserWeb
import com.bytedance.ee.bear.browser.plugin.PluginHost
import com.bytedance.ee.bear.document.toolbar.editpanels.EditPanelViewModel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditPanelPluginTest {
    @Test
    fun theEditPanelIsTheOneSharedInTheDocumentsActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebView(activity)
        val plugin = EditPanelPlugin(object : BrowserWeb {
            override fun getWebView(): WebView = webView
            override fun getWebViewId(): String = "doc"
        })
        // Attaching gives the plugin the activity whose ViewModelProvider the test compares
        // against.
        plugin.attachToHost(object : PluginHost.HostActivityProvider {
            override val fragment: Fragment = Fragment()
            override val activity: FragmentActivity = activity
            override val lifecycleOwner: LifecycleOwner = activity
            override fun containerView(id: Int): ViewGroup? = null
        })
        // ViewModelProvider returns the existing instance for a given activity and class, so
        // assertSame shows the plugin did not create its own.
        assertSame(ViewModelProvider(activity)[EditPanelViewModel::class.java], plugin.editPanel)
    }
}
