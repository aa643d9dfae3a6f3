/*
 * Shows anchored guide overlays for an activity held only weakly. One shared map links each key to
 * its showing overlay, so any shower with the same key can find or close it. Subclasses choose the
 * key: the text builder, the anchor guide, or a name. PermissionRequestTask bypasses the map and
 * just moves a chain on.
 */
package app.guide.ui

import android.app.Activity
import app.guide.ui2.AnchorGuide
import app.guide.ui2.GuideOverlay
import java.lang.ref.WeakReference

/**
 * Shows one guide over the activity held weakly. The overlay shown is kept under [key] until it
 * closes, so the same key can close it later (`w()`); `x()` shows it and gives the overlay.
 */
open class GuideShower(
    private val activityRef: WeakReference<Activity>,
    private val key: Any,
    private val guide: AnchorGuide,
) {
    /** Shows the guide; throws when the activity is gone. */
    fun x(): GuideOverlay {
        val activity = activityRef.get() ?: throw IllegalStateException("the activity is gone")
        beforeShow()
        // The close callback drops the entry only while it still maps to this overlay. This way,
        // an older overlay closing under a key never removes a newer one shown under the same key.
        val overlay = GuideOverlay(activity, guide) { closed ->
            if (showing[key] === closed) showing.remove(key)
        }
        // An overlay that fails to show is still returned but never recorded, so neither w() nor
        // showingFor can reach it.
        if (overlay.show()) showing[key] = overlay
        return overlay
    }

    /** Closes the guide shown under this key, if any. */
    fun w() {
        showing.remove(key)?.close()
    }

    protected open fun beforeShow() {}

    companion object {
        private val showing = HashMap<Any, GuideOverlay>()

        /** The overlay showing under [key], if any. */
        @JvmStatic
        fun showingFor(key: Any): GuideOverlay? = showing[key]
    }
}

/** A plain text bubble, known by its [app.guide.ui2.TextGuide]. */
class TextBubbleGuide(activityRef: WeakReference<Activity>, builder: app.guide.ui2.TextGuide) :
    GuideShower(activityRef, builder, builder.toAnchorGuide())

/** A guide explaining a permission before it is asked for. */
class PermissionChecker(activityRef: WeakReference<Activity>, builder: AnchorGuide) :
    GuideShower(activityRef, builder, builder)

/** A named guide: showing it closes the guide of the same name that shows already. */
class NamedChecker(activityRef: WeakReference<Activity>, private val builder: app.guide.ui2.ActionGuide) :
    GuideShower(activityRef, builder.name, builder.guide) {
    override fun beforeShow() {
        // Closing first means two guides with the same name never show together.
        w()
    }
}

/** A chain step that shows a permission guide and moves on once it closes (at once when it can't show). */
class PermissionRequestTask(
    private val activityRef: WeakReference<Activity>,
    private val guide: AnchorGuide,
) : app.chain.ChainRunner.Interceptor {
    override fun intercept(chain: app.chain.ChainHandle) {
        val activity = activityRef.get()
        if (activity == null) {
            // With the activity gone there is nothing to show, so the chain moves on instead of
            // waiting.
            chain.proceed()
            return
        }
        val overlay = GuideOverlay(activity, guide) { chain.proceed() }
        // A guide that can't show moves the chain on at once. Otherwise the chain proceeds from
        // the overlay's close callback.
        if (!overlay.show()) chain.proceed()
    }
}
