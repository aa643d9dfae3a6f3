/*
 * Routes photo preview events through an ordered handler list and exposes a drawable from a
 * replaceable provider. dispatch offers each event to handlers in registration order and stops at
 * the first that returns true. currentPhotoDrawable asks the provider again on every read.
 */
package photopicker

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ss.android.lark.widget.photopicker.coordinator.PreviewEvent

/**
 * Dispatches preview events to the registered handlers and exposes the current photo drawable.
 */
class PhotoPickerViewModel : ViewModel() {
    /**
     * Starts as a null-returning provider, so currentPhotoDrawable stays null until a gallery
     * provider is set.
     */
    private var drawableProvider: DrawableProvider = NullDrawableProvider()
    private val handlers: MutableList<PreviewEventHandler> = ArrayList<PreviewEventHandler>()

    fun setGalleryDrawableProvider(gallery: DrawableProvider) {
        drawableProvider = gallery
    }

    val currentPhotoDrawable: Drawable?
        get() = drawableProvider.getDrawable()

    /**
     * The default extra is a new empty map on each call. If there are no handlers, or none returns
     * true, the event is dropped without notice.
     */
    fun dispatch(event: PreviewEvent, extra: Map<String?, Any?> = LinkedHashMap<String?, Any?>()) {
        if (handlers.isNotEmpty()) {
            // Index loop re-reads the size, so handlers may change while dispatching.
            var index = 0
            while (index < handlers.size) {
                val isHandled = handlers[index++].handle(event, extra)
                if (isHandled) {
                    return
                }
            }
        }
    }

    fun registerEventHandler(handler: PreviewEventHandler) {
        handlers.add(handler)
    }

    /**
     * If the handler was registered twice, only its first entry is removed.
     */
    fun unregisterEventHandler(handler: PreviewEventHandler) {
        handlers.remove(handler)
    }

    companion object {
        @JvmStatic
        fun from(fragment: Fragment): PhotoPickerViewModel {
            return ViewModelProviders.of(fragment).get<PhotoPickerViewModel>(PhotoPickerViewModel::class.java)
        }

        @JvmStatic
        fun from(activity: FragmentActivity): PhotoPickerViewModel {
            return ViewModelProviders.of(activity).get<PhotoPickerViewModel>(PhotoPickerViewModel::class.java)
        }
    }
}
