/*
 * Each test fetches a service through a lookup point and checks it against something visible. The
 * picker test reads a holder's title bar, the previewer test reads the activity it starts, and the
 * sink test reads the event names a sink collects. All three share one FragmentActivity set up by
 * Robolectric. The sink test also loads a Koin module, which the PlaybackMonitor built on a
 * ServiceRegistry is expected to reach.
 */
package registry

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.lark.picker.config.NavPickerConfig
import com.ss.android.lark.search.R
import com.ss.android.lark.ui.CommonTitleBar
import com.ss.android.lark.widget.photo.preview.PhotoPreviewActivity
import com.zenlafen.animax.AnimaXPlayer
import eventsink.EventSink
import events.PlayerEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import picker.factory2.PickerFactoryLoader
import player.monitor.PlaybackMonitor
import services.ServiceRegistry
import ui.links.ImagePreviewer

/** The registries that the program's callers look in hand back the program's own classes. */
@RunWith(RobolectricTestRunner::class)
class ProgramRegistriesTest {
    /**
     * setup takes the activity through create, start and resume, which the picker's views and the
     * activity start need.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    // Job: a navigation picker shows the user picker page under the config's title.
    @Test
    fun pickerFactoryShowsThePickUserPage() {
        val holder = PickerFactoryLoader.loadFactory().createNavPickerHolder(activity, NavPickerConfig("Invite"))
        // The title shown comes straight from the config passed to the picker.
        assertEquals("Invite", holder.view.findViewById<CommonTitleBar>(R.id.title_bar).title.toString())
    }

    // Job: previewing an image opens the photo preview.
    @Test
    fun imagePreviewerOpensThePhotoPreview() {
        ImagePreviewer.getInstance()!!.previewSingleImage(View(activity), "https://img.example.com/a.png")
        // Robolectric records started activities instead of launching them; the next recorded one
        // must be the photo preview.
        assertEquals(PhotoPreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // Job: an animation player's plays reach the program's analytics through a host's registry.
    @Test
    fun playbackReportsGoToTheEventSink() {
        val events = mutableListOf<String>()
        // Registers a fake EventSink with Koin; the monitor only sees the ServiceRegistry, so the
        // test expects that registry to resolve the sink from Koin.
        loadKoinModules(module {
            single<EventSink> {
                object : EventSink {
                    override fun sendEvent(event: String, paramsMap: Map<String, Any?>?) { events += event }
                }
            }
        })
        val monitor = PlaybackMonitor(ServiceRegistry())
        monitor.bindPlayer(AnimaXPlayer())
        // A "play" player event must be reported exactly once, under the name "onPlay".
        monitor.onPlayerEvent(PlayerEvent("play"))
        assertEquals(listOf("onPlay"), events)
    }
}
