package reach.event

import java.util.concurrent.ConcurrentHashMap

/** Keeps a callback per tracked banner until the banner is removed. */
object ReachEventTracker {
    private val callbacks = ConcurrentHashMap<BubbleBannerEvent, ReachEventCallback>()

    fun trackEvent(event: BubbleBannerEvent, callback: ReachEventCallback) {
        callbacks[event] = callback
    }

    fun removeEvent(event: BubbleBannerEvent) {
        callbacks.remove(event)
    }

    fun trackShown(event: BubbleBannerEvent) {
        callbacks[event]?.onShown(event)
    }
}
