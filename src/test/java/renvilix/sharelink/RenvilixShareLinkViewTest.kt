/*
 * Checks how RenvilixShareLinkView, the row that opens a base's share link settings, reacts to
 * taps. A tap either shows a server error toast, calls the unable listener, opens a page through
 * the CCMLynxPageRouter bound in Koin, or for a new form shows
 * RenvilixFormShareLinkSettingPanelFragment via the delegate's fragment manager. Which path runs
 * depends on the enable flag, whether share info is set and whether its link is open. ActionTarget
 * records the share type last opened.
 */
package renvilix.sharelink

import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import app.renvilix.share.ActionTarget
import com.bytedance.ee.bear.browser.BrowserWeb
import com.bytedance.ee.bear.lynx.api2.CCMLynxPageRouter
import com.bytedance.ee.bear.lynx.api2.CCMLynxPageRouterStandIn
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.renvilix.share.RenvilixShareMeta
import com.bytedance.ee.bear.renvilix.share.RenvilixSharePermSetInfo
import com.bytedance.ee.bear.renvilix.share.RenvilixShareType
import com.bytedance.ee.bear.renvilix.share.sharepanel.RenvilixFormShareLinkSettingPanelFragment
import com.ss.android.lark.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RenvilixShareLinkViewTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Share info for token base-1 and share token share-7; open sets linkOpen, and the type
     * defaults to VIEW.
     */
    private fun info(open: Boolean, type: RenvilixShareType = RenvilixShareType.VIEW) =
        RenvilixSharePermSetInfo(token = "base-1", shareMeta = RenvilixShareMeta("share-7", type, linkOpen = open))

    @Test
    fun theLinkRowOpensTheSharePageOnlyOnceItsLinkIsOpen() {
        // The bound router records every opened page; clearing it keeps pages from other tests out
        // of the count.
        val router = KoinJavaComponent.get<CCMLynxPageRouter>(CCMLynxPageRouter::class.java) as CCMLynxPageRouterStandIn
        router.openedPages.clear()
        val view = RenvilixShareLinkView(app)
        var refused = 0
        view.setUnableClickListener { refused++ }
        // A new row starts dimmed to 0.3 alpha.
        assertEquals(0.3f, view.alpha, 0.001f)

        view.setEnable(true)
        // Enabled but with no info, performClick returns false because no click is taken.
        assertFalse("no info yet: the row takes no click", view.performClick())
        // refresh() with no info still fails, so the next tap shows the server error toast.
        view.refresh()
        view.performClick()
        assertEquals(app.getString(R.string.Doc_Wiki_SeverError), ShadowToast.getTextOfLatestToast())

        view.setRenvilixSharePermSetInfo(info(open = true))
        view.performClick()
        // single() requires exactly one opened page: page 1206, carrying the token and share token
        // in its template data.
        val (pageId, params) = router.openedPages.single()
        assertEquals(1206, pageId)
        assertEquals("base-1", params.templateData["token"])
        assertEquals("share-7", params.templateData["shareToken"])
        // With no signed-in user, isUserToC is true.
        assertEquals("nobody is signed in: a consumer's share page", true, params.templateData["isUserToC"])
        assertEquals(RenvilixShareType.VIEW, ActionTarget.lastOpenedShareType)

        // Once disabled, a tap goes to the unable listener instead.
        view.setEnable(false)
        view.performClick()
        assertEquals(1, refused)
        view.setRenvilixSharePermSetInfo(info(open = false))
        // Closed info plus a refresh after disabling leaves the row disabled. The tap is refused
        // again, and no second page opens.
        view.refresh()
        view.performClick()
        assertEquals("a late refresh keeps the real state", 2, refused)
        assertEquals(1, router.openedPages.size)
    }

    @Test
    fun aNewFormOpensItsOwnPanelAndTellsTheDelegateWhenItCloses() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller.get()
        var dismissed = 0
        val view = RenvilixShareLinkView(activity)
        // In new-form mode a tap with no info does nothing; a tap with info but no delegate still
        // adds no panel.
        view.setIsNewLarkForm(true)
        view.performClick()
        view.setRenvilixSharePermSetInfo(info(open = true, type = RenvilixShareType.FORM))
        view.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue("no delegate: no panel", activity.supportFragmentManager.fragments.none { it is RenvilixFormShareLinkSettingPanelFragment })

        // The delegate supplies the fragment manager that shows the panel, a web host, and a
        // dismiss callback.
        view.setDelegate(object : RenvilixShareLinkView.ShareLinkDelegate {
            override val fragmentManager: FragmentManager = activity.supportFragmentManager
            override val hostInfo: BrowserWeb = object : BrowserWeb {
                override fun getWebView(): WebView? = null
                override fun getWebViewId(): String = "form-web"
            }
            override fun onDismiss() { dismissed++ }
        })
        view.setRenvilixSharePermSetInfo(info(open = true, type = RenvilixShareType.FORM))
        view.performClick()
        // The panel is added by a fragment transaction, so the looper runs before the panel is
        // looked up.
        ShadowLooper.idleMainLooper()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<RenvilixFormShareLinkSettingPanelFragment>().single()
        assertEquals("share-7", panel.templateData["shareToken"])
        assertEquals(true, panel.templateData["isNewLarkForm"])
        assertEquals(RenvilixShareType.FORM, ActionTarget.lastOpenedShareType)
        // Dismissing the panel reaches the delegate's onDismiss exactly once.
        panel.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(1, dismissed)
        controller.pause().stop().destroy()
    }
}
