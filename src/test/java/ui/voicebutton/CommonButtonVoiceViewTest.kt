/*
 * Checks that the voice button comes from the first CommonButtonVoiceProvider found by the service
 * loader. Constructing CommonButtonVoiceView with a label runs its own setup first. The test then
 * asks the provider directly for a VoiceButton and checks its label, that addToContainer makes the
 * container its parent, and that hide sets it to GONE.
 */
package ui.voicebutton

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.lark.voiceinput.api.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import voiceprovider.CommonButtonVoiceProvider
import voiceprovider.CommonButtonVoiceProviderImpl

@RunWith(RobolectricTestRunner::class)
class CommonButtonVoiceViewTest {

    @Test
    fun theVoiceButtonIsMadeByTheLoadedProviderAndPutInItsContainer() {
        val context = RuntimeEnvironment.getApplication()
        CommonButtonVoiceView(context, label = "Hold to talk")

        val button = ClaymoreServiceLoader.loadFirst(CommonButtonVoiceProvider::class.java).createView(
            context, null, R.drawable.ud_icon_voice_outlined, "Hold to talk", 60_000L, "{num}"
        ) as CommonButtonVoiceProviderImpl.VoiceButton
        assertEquals("Hold to talk", button.labelView.text.toString())
        val container = FrameLayout(context)
        button.addToContainer(container, ViewGroup.LayoutParams(100, 40))
        assertSame(container, button.parent)
        button.hide()
        assertEquals(View.GONE, button.visibility)
    }
}
