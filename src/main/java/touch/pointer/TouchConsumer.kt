package touch.pointer

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.g_2

/**
 * Consumer of [PointerEvent]s.
 *
 */
@OptIn(ExperimentalComposeUiApi::class)
interface TouchConsumer : g_2 {
    /**
     * Checks whether the event should be consumed by [TouchConsumer].
     */
    fun shouldInterceptPointer(event: PointerEvent): Boolean

    /**
     * Dispatches a pointer event.
     */
    fun onPointerEvent(event: PointerEvent): Boolean
}
