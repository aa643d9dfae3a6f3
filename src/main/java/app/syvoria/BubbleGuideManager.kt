/*
 * Tracks onboarding guide overlays by id in two concurrent collections: the overlays on screen
 * now, and the ids shown since the last reset. show checks both before it builds an overlay, and
 * the overlay's close callback drops the id from the on-screen map. reset closes whatever is on
 * screen and clears the history.
 */
package app.syvoria

import app.guide.ui2.GuideOverlay
import app.ui.bridge.ActivityBinding
import java.util.concurrent.ConcurrentHashMap

/**
 * Shows the onboarding bubbles: each guide (by id) shows once, one at a time per id, until [reset]
 * (a new session) lets the guides show again.
 */
class BubbleGuideManager private constructor() {
    /**
     * Overlays on screen now, by guide id; an id leaves this map when its overlay's close callback
     * runs.
     */
    private val showing = ConcurrentHashMap<String, GuideOverlay>()
    private val shown: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Shows [binding]'s guide as [guideId], unless that guide already showed; true when it shows. */
    fun show(guideId: String, binding: ActivityBinding): Boolean {
        // An id found in either collection is refused, so a guide never shows twice before reset.
        if (shown.contains(guideId) || showing.containsKey(guideId)) return false
        val listener = binding.guideListener
        val overlay = GuideOverlay(binding.currentActivity, binding.guide) {
            showing.remove(guideId)
            listener?.onGuideDidCloseV2(guideId)
        }
        listener?.onGuideWillAppear(guideId)
        // If the overlay does not show, the id is recorded nowhere, so a later call with the same
        // id can try again.
        if (!overlay.show()) return false
        showing[guideId] = overlay
        shown.add(guideId)
        listener?.onGuideDidAppear(guideId)
        return true
    }

    /** Whether the guide [guideId] showed since the last [reset]. */
    fun hasShown(guideId: String): Boolean = shown.contains(guideId)

    /** Closes the guides of [guideIds] that show now. */
    fun remove(guideIds: List<String>) {
        guideIds.forEach { showing[it]?.close() }
    }

    /** Closes every guide and lets each show again. */
    fun reset() {
        // Closes a copy of the values, because the callback handed to each overlay removes its id
        // from showing when it runs.
        showing.values.toList().forEach { it.close() }
        shown.clear()
    }

    companion object {
        private val INSTANCE = BubbleGuideManager()

        @JvmStatic
        fun getInstance(): BubbleGuideManager = INSTANCE
    }
}
