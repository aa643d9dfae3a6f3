/*
 * Checks which screen errors CodeHandlerDispatcher claims, which depends on whether someone is
 * signed in through the Koin PassportController. It also checks what AfterLoginErrorHandler does
 * with errors no handler takes. A true result means the error was handled. A false result leaves
 * the error to the caller, for example when no activity is given or the code is unknown.
 */
package passport.codehandler

import android.app.AlertDialog
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.lark.android.passport.biz.R
import lark.lifecycle.events.UserWithSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CodeHandlerDispatcherTest {

    @Test
    fun screenErrorsAreClaimedByTheirHandlersAndTheSignInStateDecidesWhich() {
        // setup() runs the activity through its lifecycle up to resumed, so dialogs can be
        // attached to it.
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Signed out, 4401 is claimed, 999 is not, and a null activity makes even 4402 unclaimed.
        assertTrue(CodeHandlerDispatcher.handleError(activity, NetworkErrorResult(4401, "shown by the flow")))
        assertFalse(CodeHandlerDispatcher.handleError(activity, NetworkErrorResult(999, "unknown")))
        assertFalse(CodeHandlerDispatcher.handleError(null, NetworkErrorResult(4402, "no screen")))

        assertTrue(CodeHandlerDispatcher.handleError(activity, NetworkErrorResult(4402, "Reset your password")))
        // Runs the work posted to the main looper so the dialog exists before it is looked up.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog shows the error's own message text.
        assertEquals("Reset your password", shadowOf(dialog).message.toString())

        val controller = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
        // With a session in the foreground, 4401 is no longer claimed but 4220 is.
        controller.switchTo(UserWithSession(null, UserSession("alice", "k1")))
        assertFalse(CodeHandlerDispatcher.handleError(activity, NetworkErrorResult(4401, "now signed in")))
        assertTrue(CodeHandlerDispatcher.handleError(activity, NetworkErrorResult(4220, "flow code")))
    }

    @Test
    fun afterSignInAnErrorNoHandlerTakesIsShownAsAToast() {
        val context = RuntimeEnvironment.getApplication()
        // Code 4220 is not handled here, and a null context handles nothing, so both return false
        // with no toast.
        assertFalse(AfterLoginErrorHandler.handle(context, NetworkErrorResult(4220, "flow code"), null))
        assertFalse(AfterLoginErrorHandler.handle(null, NetworkErrorResult(1, "x"), null))

        // Any other error is handled by toasting its message.
        assertTrue(AfterLoginErrorHandler.handle(context, NetworkErrorResult(999, "Server is busy"), null))
        assertEquals("Server is busy", ShadowToast.getTextOfLatestToast())

        // A null message falls back to the retry string resource.
        assertTrue(AfterLoginErrorHandler.handle(context, NetworkErrorResult(998, null), null))
        assertEquals(context.getString(R.string.Lark_Legacy_NetworkErrorRetry), ShadowToast.getTextOfLatestToast())
    }
}
