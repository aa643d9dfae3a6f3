/*
 * Checks SubtitlePresenter with hand-built collaborators. They are a feature flag the test flips,
 * a root view control that hands out the shared SubtitleView, and a MeetingControl proxy that
 * answers only getRootViewControl. The presenter finds the subtitle view through that chain and
 * passes subtitle data, visibility, clear and stop into it. The tests read the caption TextView
 * that the view created.
 */
package subtitle

import android.view.View
import android.widget.TextView
import app.meeting.aisummary.SubtitleView
import com.ss.android.lark.LarkApplication
import com.ss.android.vc.entity.MeetingSubtitleData
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.callback.MeetingControl
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SubtitlePresenterTest {
    private val subtitles = SubtitleView(LarkApplication.instance)
    private var featureOn = true
    private val meeting = object : RealtimeSubtitleHost.FullMeetingInfoProvider {
        // Read on every call, so flipping featureOn mid-test changes what the presenter accepts.
        override val isSubtitleFeatureOn: Boolean get() = featureOn
    }
    private val root = object : VCRootViewControl {
        // Returns the shared SubtitleView for any class it is an instance of and null otherwise,
        // so only that component can be found.
        override fun <T> findComponent(clazz: Class<T>, includeChildren: Boolean): T? =
            if (clazz.isInstance(subtitles)) clazz.cast(subtitles) else null
    }

    /** The meeting screen: only its root view control is asked for. */
    private val control = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeetingControl::class.java)) { _, method, _ ->
        if (method.name == "getRootViewControl") root else null
    } as MeetingControl

    // Job: the presenter finds the screen's subtitle component and feeds it: the caption shows the
    // subtitles while the feature is on, and a switch to the translation tells the callback.
    @Test
    fun subtitlesReachTheScreensCaption() {
        val presenter = SubtitlePresenter(meeting, control)
        // The caption created here is the view on which the presenter's updates are checked.
        val caption = subtitles.createCaptionView(null) as TextView
        var translated: Boolean? = null
        presenter.setCallback { translated = it }

        subtitles.onSubtitleStart()
        assertEquals(View.VISIBLE, caption.visibility)
        presenter.onSubtitleData(MeetingSubtitleData(1, "u1", "hello"))
        assertEquals("hello", caption.text.toString())

        featureOn = false
        // With the feature off, the data is dropped and the caption keeps hello.
        presenter.onSubtitleData(MeetingSubtitleData(2, "u1", "dropped"))
        assertEquals("hello", caption.text.toString())

        featureOn = true
        // The fourth argument is a translation: the caption shows it instead of the original, and
        // the callback gets true.
        presenter.onSubtitleData(MeetingSubtitleData(3, "u1", "hola", "hi"))
        assertEquals("hi", caption.text.toString())
        assertEquals(true, translated)

        presenter.setSubtitleVisible(false)
        assertEquals(View.GONE, caption.visibility)
        presenter.clear()
        assertEquals("", caption.text.toString())
    }

    @Test
    fun stopEndsTheCaption() {
        val presenter = SubtitlePresenter(meeting, control)
        val caption = subtitles.createCaptionView(null) as TextView
        subtitles.onSubtitleStart()
        presenter.onSubtitleData(MeetingSubtitleData(1, "u1", "hello"))
        presenter.stop()
        assertEquals(View.GONE, caption.visibility)
    }

    // Without the callback set, a language change goes nowhere.
    @Test
    fun noCallbackAfterItIsCleared() {
        val presenter = SubtitlePresenter(meeting, control)
        var translated: Boolean? = null
        presenter.setCallback { translated = it }
        presenter.setCallback(null)
        presenter.onSubtitleData(MeetingSubtitleData(1, "u1", "hola"))
        // The first message is in the original language and the second switches to the
        // translation; neither reaches the cleared callback.
        presenter.onSubtitleData(MeetingSubtitleData(2, "u1", "hola", "hi"))
        assertNull(translated)
    }
}
