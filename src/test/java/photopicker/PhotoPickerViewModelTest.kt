/*
 * Checks the per-activity picker view model. from() returns one instance per activity. Preview
 * events go through the registered handlers in registration order until one returns true. The
 * current photo drawable comes from whichever provider was set last.
 */
package photopicker

import android.graphics.drawable.ColorDrawable
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.widget.photopicker.coordinator.PreviewEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoPickerViewModelTest {

    @Test
    fun eventsGoToHandlersInOrderUntilOneHandlesIt() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller.get()
        val model = PhotoPickerViewModel.from(activity)
        assertSame(model, PhotoPickerViewModel.from(activity))
        // No drawable provider has been set yet, so there is no current drawable.
        assertNull(model.currentPhotoDrawable)

        val seen = ArrayList<String>()
        fun handler(name: String, handles: Boolean) = object : PreviewEventHandler {
            override fun handle(event: PreviewEvent, params: Map<String?, Any?>?): Boolean {
                // Records the handler name, the event type and the index parameter; a dispatch
                // without parameters passes null params, which records the text null.
                seen.add(name + ":" + event.type + ":" + params?.get("index"))
                return handles
            }
        }
        val passing = handler("first", false)
        model.registerEventHandler(passing)
        model.registerEventHandler(handler("second", true))
        model.registerEventHandler(handler("third", true))
        model.dispatch(PreviewEvent("close"), mapOf("index" to 2))
        model.unregisterEventHandler(passing)
        model.dispatch(PreviewEvent("save"))

        // close reaches first, which passes it on, then second, which handles it, so third never
        // runs; once first is removed, save stops at second.
        assertEquals(listOf("first:close:2", "second:close:2", "second:save:null"), seen)

        val drawable = ColorDrawable()
        model.setGalleryDrawableProvider(object : DrawableProvider {
            override fun getDrawable() = drawable
        })
        // The model returns the provider's drawable itself.
        assertSame(drawable, model.currentPhotoDrawable)
        controller.pause().stop().destroy()
    }
}
