/*
 * Drives the account security app link from the launcher activity and checks which activity it
 * starts, and with which extras. JUnit makes a fresh instance per test, so each test builds its
 * own launcher and tears it down afterwards.
 */
package securitylink

import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.applink.AppLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import securitycenter.AccountSecurityActivity

@RunWith(RobolectricTestRunner::class)
class AccountSecurityAppLinkHandlerTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val launcher = controller.get()

    @After
    fun tearDown() {
        // Runs the remaining lifecycle steps so each test's activity is destroyed after it
        // finishes.
        controller.pause().stop().destroy()
    }

    @Test
    fun theLinkOpensTheSecurityCenterAtItsPathWithoutASignedInUser() {
        // Opens the screen registered under this title with no user signed in. The started intent
        // targets the security center with "device_management" as its path extra.
        launcher.open(Screens.find("Account security link")!!)
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(AccountSecurityActivity::class.java.name, intent.component!!.className)
        assertEquals("device_management", intent.getStringExtra(AccountSecurityActivity.EXTRA_PATH))
    }

    @Test
    fun aLinkWithoutAUrlIsNotOpened() {
        val handler = AccountSecurityAppLinkHandler()
        // Both an empty URL and a null link return false and start no activity.
        assertFalse(handler.dispatch(launcher, AppLink("")))
        assertFalse(handler.dispatch(launcher, null))
        assertNull(shadowOf(launcher).nextStartedActivity)
    }
}
