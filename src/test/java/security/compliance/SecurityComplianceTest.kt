/*
 * Runs the security compliance bridges against a Robolectric app whose Koin graph supplies
 * PassportController, H5OpenerProvider and DependencyProvider. signIn switches the local passport
 * controller to a user with fixed user, tenant and session ids, and the watermark and the
 * provider's user list read that user afterwards. Activities the code starts are read back, one
 * per call, from the shadow application's nextStartedActivity.
 */
package security.compliance

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule
import di.presenter.H5OpenerProvider
import lark.lifecycle.events.UserWithSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import security.bridge.SecurityWatermarkAttacher
import security.dependency.DependencyProvider

@RunWith(RobolectricTestRunner::class)
class SecurityComplianceTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * switchTo is reached through LocalPassportController, so the Koin binding for
     * PassportController must be that class. The returned user is compared with what the provider
     * reports.
     */
    private fun signIn(name: String?): User {
        val user = User().apply { userId = "u1"; tenantId = "t1"; userName = name }
        (KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController)
            .switchTo(UserWithSession(user, UserSession("u1", "s1")))
        return user
    }

    @Test
    fun watermarkShowsTheSignedInUserOnceOnADialog() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The dialog is shown first so its window and decor view exist when the watermark is
        // attached.
        val dialog = Dialog(activity).apply { show() }
        val decor = dialog.window!!.decorView as ViewGroup
        SecurityWatermarkAttacher().attachGlobalWatermark(dialog)
        // With nobody signed in, attaching adds no watermark.
        assertNull(decor.findViewWithTag(SecurityComplianceModule.WATERMARK_TAG))

        signIn("Ada")
        SecurityWatermarkAttacher().attachGlobalWatermark(dialog)
        // The second attach adds nothing, leaving exactly one tagged direct child of the decor
        // that shows the user name.
        SecurityWatermarkAttacher().attachGlobalWatermark(dialog)
        val marks = (0 until decor.childCount).map { decor.getChildAt(it) }
            .filter { it.tag == SecurityComplianceModule.WATERMARK_TAG }
        assertEquals(1, marks.size)
        assertEquals("Ada", (marks[0] as TextView).text.toString())
    }

    @Test
    fun h5OpenerOpensTheBundledUrlAndIgnoresABundleWithoutOne() {
        val opener = KoinJavaComponent.get<H5OpenerProvider>(H5OpenerProvider::class.java).getH5Opener()
        // A bundle without a "url" string starts no activity.
        opener.openH5Url(app, Bundle())
        assertNull(shadowOf(app).nextStartedActivity)
        opener.openH5Url(app, Bundle().apply { putString("url", "https://scs.example/appeal") })
        val started = shadowOf(app).nextStartedActivity
        // The URL is opened with ACTION_VIEW and carried as the intent's data.
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://scs.example/appeal", started.dataString)
    }

    @Test
    fun dependencyProviderGivesTheUsersAndOpensTheMainWindow() {
        val provider = KoinJavaComponent.get<DependencyProvider>(DependencyProvider::class.java)
        // The user list is empty until signIn, then holds exactly the user returned.
        assertTrue(provider.passportDependency.getUsers().isEmpty())
        val user = signIn("Ada")
        assertEquals(listOf(user), provider.passportDependency.getUsers())

        provider.coreDependency.launchMainWindow(app, "app://main/chat", Bundle().apply { putString("from", "security") })
        val started = shadowOf(app).nextStartedActivity
        // launchMainWindow starts LauncherActivity with the given URI as data and the bundle's
        // entries as extras.
        assertEquals(LauncherActivity::class.java.name, started.component!!.className)
        assertEquals("app://main/chat", started.dataString)
        assertEquals("security", started.getStringExtra("from"))
    }
}
