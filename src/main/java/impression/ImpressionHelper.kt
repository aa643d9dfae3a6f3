/*
 * Reports a view's impression each time it comes into sight: registerImpression builds an
 * ImpressionConfig, finds or makes the view's one Watcher and checks at once, then the Watcher
 * checks again before every draw while the view is attached. The Watcher remembers the last
 * reported label and clears it whenever the view is hidden, clipped off screen or detached, which
 * is what makes a return or a new label report again.
 */
package impression

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * What a view reports when it is seen: the label that names what it shows ([setLabelProvider]) and
 * the action run when it is first seen under that label ([setOnImpression]).
 */
class ImpressionConfig {
    internal var labelProvider: (() -> String)? = null
    internal var onImpression: (() -> Unit)? = null

    fun setLabelProvider(provider: () -> String) {
        labelProvider = provider
    }

    fun setOnImpression(action: () -> Unit) {
        onImpression = action
    }
}

/**
 * Runs a view's impression when it comes on screen (drawn with some part of it showing), once while
 * it stays there under the same label: a shown view rebound to show something else (another label)
 * reports again, one that went off screen reports when it is back. Registering again replaces the
 * view's config.
 */
object ImpressionHelper {
    /**
     * Weak keys and weak values, so the map holds neither; the view keeps its Watcher alive
     * through the attach listener registered on it.
     */
    private val watchers = WeakHashMap<View, WeakReference<Watcher>>()

    fun registerImpression(view: View, configure: (ImpressionConfig) -> Unit) {
        val config = ImpressionConfig().also(configure)
        // Reusing the view's Watcher keeps one set of listeners per view and keeps reportedLabel,
        // so re-registering with the same label while shown does not report twice.
        val watcher = watchers[view]?.get() ?: Watcher(view).also { watchers[view] = WeakReference(it) }
        watcher.config = config
        // Checks now, so a view already on screen reports without waiting for its next draw.
        watcher.check()
    }

    private class Watcher(private val view: View) : ViewTreeObserver.OnPreDrawListener,
        View.OnAttachStateChangeListener {
        var config: ImpressionConfig? = null
        private var reportedLabel: String? = null
        private var observer: ViewTreeObserver? = null
        private val rect = Rect()

        init {
            view.addOnAttachStateChangeListener(this)
            // A view attached before registering gets no attach callback, so the listener is added
            // here.
            if (view.isAttachedToWindow) onViewAttachedToWindow(view)
        }

        override fun onViewAttachedToWindow(v: View) {
            observer = view.viewTreeObserver.also { it.addOnPreDrawListener(this) }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // A dead observer throws on removal, so only a live one is touched; clearing the label
            // makes the next attach report again.
            observer?.takeIf { it.isAlive }?.removeOnPreDrawListener(this)
            observer = null
            reportedLabel = null
        }

        override fun onPreDraw(): Boolean {
            check()
            return true
        }

        fun check() {
            val config = config ?: return
            // A hidden ancestor, a zero visible area or a view wholly clipped off screen counts as
            // unseen and clears the label.
            if (!view.isAttachedToWindow || !view.isShown || !view.getGlobalVisibleRect(rect) || rect.isEmpty) {
                reportedLabel = null
                return
            }
            val label = config.labelProvider?.invoke() ?: ""
            // Example: shown with label A it reports; rebound to B while shown, the next check
            // sees B unlike A and reports; back to A reports again.
            if (label == reportedLabel) return
            reportedLabel = label
            config.onImpression?.invoke()
        }
    }
}

/** [ImpressionHelper.registerImpression] for this view. */
fun View.registerImpression(configure: (ImpressionConfig) -> Unit) {
    ImpressionHelper.registerImpression(this, configure)
}
