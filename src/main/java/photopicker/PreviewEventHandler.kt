/*
 * Handles a preview event; returning true stops any further dispatch.
 */
package photopicker

import com.ss.android.lark.widget.photopicker.coordinator.PreviewEvent

interface PreviewEventHandler {
    fun handle(event: PreviewEvent, params: Map<String?, Any?>?): Boolean
}
