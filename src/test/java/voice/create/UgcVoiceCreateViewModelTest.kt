/*
 * Checks that UgcVoiceCreateViewModel posts its page status and close request to the main thread
 * instead of setting them at once. Until the main looper runs, the observer has seen nothing and
 * the close value is still null; after idling, the observer has the single GENERATING status and
 * the close request reads true.
 */
package voice.create

import android.os.Looper
import com.valreria.voice_setting.voice.dialog.v2.UgcVoiceCreateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UgcVoiceCreateViewModelTest {

    @Test
    fun pageStatusAndCloseRequestReachObserversOnTheMainThread() {
        val model = UgcVoiceCreateViewModel()
        val statuses = ArrayList<UgcVoiceCreateFragment.PageStatus>()
        // observeForever needs no lifecycle owner, so every value dispatched on the main thread is
        // recorded.
        model.ugcVoiceCreatePageStatus.observeForever { statuses.add(it) }

        model.updateUgcVoiceCreatePageStatus(UgcVoiceCreateFragment.PageStatus.GENERATING)
        model.closeUgcVoiceCreateDialog("test")
        // Posted: not seen during the call.
        assertEquals(emptyList<Any>(), statuses)
        assertNull(model.closeUgcVoiceCreateDialog.value)

        // Runs the queued posts, delivering both values.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(UgcVoiceCreateFragment.PageStatus.GENERATING), statuses)
        assertEquals(true, model.closeUgcVoiceCreateDialog.value)
    }
}
