/*
 * Checks the page watermark presenters against a fake ViewListener, which logs show and hide into
 * shown, and against a LiveData that both presenters write their state to. The primary presenter
 * acts only when its builder is enabled, while the secondary one always attaches and publishes the
 * enabled flag. The tests idle the main looper before reading the LiveData or the log.
 */
package webpage

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import app.popup4.ViewListener
import com.ss.android.lark.vfs.VFSPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page's watermark: shown over the web view on start where the page enables it, taken away on stop. */
@RunWith(RobolectricTestRunner::class)
class WatermarkPresenterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val shown = ArrayList<String>()
    private val liveData = MutableLiveData<Boolean>()

    private val pageInfo = object : ViewListener {
        override fun showOn(activity: Activity, webView: WebView) {
            shown += "show"
        }

        override fun hideFrom(activity: Activity, webView: WebView) {
            shown += "hide"
        }
    }

    /**
     * Each builder gets a fresh WebView but shares liveData and the listener, so one log covers
     * every presenter in a test.
     */
    private fun builder(enabled: Boolean) =
        ViewBuilder(activity, WebView(activity), VFSPath("/tmp/page"), liveData, pageInfo).setEnabled(enabled)

    @Test
    fun thePrimaryWatermarkShowsOnlyWhereEnabled() {
        val disabled = PrimaryWatermarkPresenter(builder(false))
        disabled.start()
        disabled.stop()
        // A disabled primary presenter neither shows nor hides anything, even across start and
        // stop.
        assertEquals(emptyList<String>(), shown)

        val enabled = PrimaryWatermarkPresenter(builder(true))
        enabled.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, liveData.value)
        enabled.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("show", "hide"), shown)
        assertEquals(false, liveData.value)
    }

    @Test
    fun theSecondaryWatermarkAttachesAndTellsWhetherItIsEnabled() {
        val presenter = SecondaryWatermarkPresenter(builder(false))
        presenter.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, liveData.value)
        presenter.stop()
        // Here stop is checked without idling the looper, and its hide is already in the log.
        assertEquals(listOf("show", "hide"), shown)
    }
}
