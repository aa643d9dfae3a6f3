/*
 * Shows toast content as a Balloon popup anchored to a view of the current screen. Each show
 * overload picks an anchor and a lifecycle owner. showBalloon then checks that the holder is still
 * allowed to show and that the anchor is attached, before it builds or reuses the cached Balloon
 * and hands it the anchor. The holder is single-use: dismiss sets the dismissed flag, and every
 * later show call only dismisses again. A failed show also goes through dismiss, so it disables
 * the holder too.
 */
package toast4

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewParent
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valreria.utils.logger.FLogger
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import java.util.concurrent.atomic.AtomicBoolean

open class BalloonToastHolder : AbstractToastHolder<Balloon>() {

    /**
     * Set by dismiss and never cleared, so a holder cannot be shown again after dismissal or a
     * failed show.
     */
    private val dismissed: AtomicBoolean = AtomicBoolean(false)
    @JvmField
    var duration: Int = 3500

    companion object {
        private fun resetAfterDismiss(holder: BalloonToastHolder) {
            holder.reset()
            holder.setInstance(null)
        }
    }

    override fun supportsLottie(): Boolean {
        return true
    }

    override fun createInstance(context: Context, lifecycleOwner: LifecycleOwner?, duration: Int, isNightMode: Boolean): Balloon {
        val builder = Balloon.Builder(context)
            .C1(Int.MIN_VALUE)
            .i1(Int.MIN_VALUE)
            .B1(16f)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
            .X0(0)
            .V0(0.5f)
            .Z0(0)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .h1(false)
            .setLifecycleOwner(lifecycleOwner)

        // A timed value goes to the builder only for interactive holders with a positive duration.
        if (isInteractive() && duration > 0) {
            builder.Y0(duration)
        }

        return builder
            .f1(isInteractive() && getDuration() > 0)
            .d1(true)
            .r1 { resetAfterDismiss(this) }
            .setLayout(createLayout(context, isNightMode))
            .build()
    }

    protected open fun setDurationValue(duration: Int) {
        this.duration = duration
    }

    protected open fun getDuration(): Int {
        return duration
    }

    override fun show(fragment: Fragment, isNightMode: Boolean) {
        if (dismissed.get()) {
            dismiss()
            return
        }

        val context = fragment.context ?: return
        // The fragment path always anchors to the root view of its activity's window; without a
        // window the holder is dismissed.
        val anchorView = (fragment.activity?.window?.let { findDecorView(it) } ?: null) ?: run {
            dismiss()
            FLogger.d(
                "ToastLogger",
                "balloon holder show interrupt, because find anchor from fragment$fragment view failed!"
            )
            return
        }
        // Without a view lifecycle owner the call returns without dismissing, so the holder can
        // still be shown later.
        val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value ?: return
        super.show(fragment, isNightMode)
        FLogger.d("ToastLogger", "show balloon holder from fragment")
        showBalloon(context, lifecycleOwner, anchorView, isNightMode)
    }

    override fun dismiss() {
        super.dismiss()
        FLogger.d("ToastLogger", "balloon holder dismiss, instance: ${getInstance()}.")
        // Order: content reset, J on the current Balloon, cached instance dropped, then the holder
        // is marked dismissed.
        reset()
        getInstance()?.J()
        setInstance(null)
        dismissed.set(true)
    }

    override fun show(context: Context, isNightMode: Boolean) {
        if (dismissed.get()) {
            dismiss()
            return
        }

        // The smart cast makes this call resolve to the Activity overload; other contexts are only
        // logged, without dismissing.
        if (context is Activity) {
            show(context, isNightMode)
        } else {
            FLogger.d(
                "ToastLogger",
                "balloon holder show interrupt, because passing context is not a valid Activity instance: $context."
            )
        }
    }

    override fun show(activity: Activity, isNightMode: Boolean) {
        if (dismissed.get()) {
            dismiss()
            return
        }

        // Unless a subclass asks for the window root, the view of the last fragment is tried
        // first; runCatching turns an empty fragment list, where last() throws, into null.
        val contentView = if (usesDecorAnchor()) {
            null
        } else {
            runCatching {
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager.fragments.last().view
                } else {
                    null
                }
            }.getOrNull()
        }
        val anchorView = (contentView ?: activity.window?.let { findDecorView(it) })?.let {
            val visibleRect = Rect()
            // A fragment view that is off screen or has zero width or height is replaced by the
            // window root.
            if (contentView != null && (contentView.getLocalVisibleRect(visibleRect).not() ||
                        visibleRect.width() == 0 || visibleRect.height() == 0)
            ) {
                return@let activity.window?.let { window -> findDecorView(window) }
            }
            it
        } ?: run {
            dismiss()
            FLogger.d(
                "ToastLogger",
                "balloon holder show interrupt, because find anchor from activity$activity view failed!"
            )
            return
        }

        if (usesDecorAnchor()) {
            FLogger.i(
                "ToastLogger",
                "action toast use activity decor anchor activity=${activity.javaClass.simpleName} identity=${System.identityHashCode(activity)}"
            )
        }

        super.show(activity, isNightMode)
        FLogger.d("ToastLogger", "show balloon holder from activity")
        // The activity is passed as lifecycle owner only if it implements LifecycleOwner;
        // otherwise null is passed.
        showBalloon(activity, activity.takeIf { it is LifecycleOwner } as? LifecycleOwner, anchorView, isNightMode)
    }

    private fun showBalloon(context: Context, lifecycleOwner: LifecycleOwner?, anchorView: View, isNightMode: Boolean) {
        FLogger.d(
            "ToastLogger",
            "balloon holder show, disable: ${dismissed.get()},duration: ${getDuration()}, lifecycle state: ${lifecycleOwner?.lifecycle?.currentState}"
        )
        // A zero duration or a DESTROYED lifecycle dismisses the holder instead of showing it.
        if (dismissed.get() || getDuration() == 0 || lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            FLogger.d("ToastLogger", "balloon holder show interrupt.")
            dismiss()
            return
        }

        if (dismissed.get() || !anchorView.isAttachedToWindow) {
            FLogger.d(
                "ToastLogger",
                "balloon holder show interrupt, because anchor view is detached or holder is prohibited from being displayed."
            )
            dismiss()
            return
        }

        // The Balloon and its layout are built on the first successful show and reused until
        // dismissal or the reset callback clears them.
        getOrCreateInstance(context, lifecycleOwner, getDuration(), isNightMode).L0(anchorView)
        FLogger.d("ToastLogger", "balloon holder show.")
    }

    override fun setDuration(duration: Int) {
        setDurationValue(if (duration == 0) 3500 else duration)
    }

    private fun findDecorView(window: Window?): View? {
        // A null window yields null; otherwise the climb starts at the decor view and returns the
        // highest ancestor that is still a View.
        var anchorCandidate: View? = window?.decorView ?: return null

        var parent: ViewParent? = anchorCandidate?.parent

        // climb to the topmost ancestor that is still a View
        while (parent != null && parent is View) {
            anchorCandidate = parent

            parent = anchorCandidate?.parent
        }

        return anchorCandidate
    }

    protected open fun usesDecorAnchor(): Boolean {
        return false
    }
}
