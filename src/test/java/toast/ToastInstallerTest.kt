/*
 * Checks that ToastInstaller routes ToastUtils toasts to the host's toast dependency, but only
 * when that dependency is already set at the time install() runs. The host stub records each call
 * as its kind plus the message in shown. tearDown resets the static renderer and dependency so
 * neither carries into the next test.
 */
package toast

import android.content.Context
import android.os.Looper
import com.valreria.flowsdk.export.garnorex.deps.FlowHostToastDependencyDelegate
import com.valreria.flowsdk.export.garnorex.deps.IFlowHostToastDependency
import com.zenlafen.lottieadapter.LottieAdapterView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toast3.ToastUtils

@RunWith(RobolectricTestRunner::class)
class ToastInstallerTest {
    private val shown = mutableListOf<String>()
    private val host = object : IFlowHostToastDependency {
        override fun show(context: Context, message: String, duration: Int?) {
            // The prefix records which host method ran, so the assertion also proves that
            // showSuccess maps to an icon toast.
            shown += "text $message"
        }

        override fun showWithIcon(context: Context, resId: Int, message: String, duration: Int?) {
            shown += "icon $message"
        }

        override fun showWithLottie(context: Context, content: CharSequence, resId: Int, isRTL: Boolean, transform: (LottieAdapterView) -> Unit) {
            shown += "lottie $content"
        }
    }

    @After
    fun tearDown() {
        // Both are static state shared by every test in the process, so each must be reset after
        // every test.
        ToastUtils.setRenderer(null)
        FlowHostToastDependencyDelegate.dependency = null
    }

    @Test
    fun onceInstalledEveryToastGoesToTheHostsToasts() {
        FlowHostToastDependencyDelegate.dependency = host
        ToastInstaller.install()
        ToastUtils.showSuccess(RuntimeEnvironment.getApplication(), "Saved")
        // Runs the toast work posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("icon Saved"), shown)
    }

    @Test
    fun withoutAHostDependencyTheProgramKeepsItsOwnToasts() {
        // Installing before the dependency exists keeps the program's own toasts, and setting the
        // dependency afterwards does not redirect them.
        ToastInstaller.install()
        FlowHostToastDependencyDelegate.dependency = host
        ToastUtils.showSuccess(RuntimeEnvironment.getApplication(), "Saved")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), shown)
    }
}
