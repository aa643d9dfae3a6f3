/*
 * Shows a platform Toast for the holder. Each show overload runs the superclass show and then
 * showToast. showToast cancels any pending dismiss timer and the current toast, gets a fresh
 * instance, shows it and posts a delayed runnable on a main-thread handler. That runnable clears
 * the instance, the shown flag and the holder state only if the same toast is still current, so an
 * older timer cannot reset a newer toast.
 */
package toast4

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * 系统 Toast 不能无限显示出来，有时长限制
 */
class SystemToastHolder : AbstractToastHolder<Toast>() {


    /**
     * The custom view is set through the deprecated Toast.setView, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun createInstance(context: Context, lifecycleOwner: LifecycleOwner?, layoutResId: Int, shouldHandleLottie: Boolean): Toast = toApplicationContext(context).let { appContext ->
        Toast(appContext).apply {
            setView(createLayout(appContext, shouldHandleLottie))
            duration = durationMode
            // Sits at the top across the full width, with no x or y offset.
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        }
    }


    // 只能使用ApplicationContext
    private fun toApplicationContext(context: Context) = context.applicationContext ?: context

    override fun show(fragment: Fragment, cancellable: Boolean) {
        // A fragment without a context is skipped entirely, so neither super.show nor the toast
        // runs.
        val context = fragment.context ?: return
        super.show(fragment, cancellable)
        showToast(context, cancellable)
    }

    override fun show(context: Context, cancellable: Boolean) {
        super.show(context, cancellable)
        showToast(context, cancellable)
    }

    override fun show(activity: Activity, cancellable: Boolean) {
        super.show(activity, cancellable)
        showToast(activity, cancellable)
    }

    override fun setDuration(duration: Int) {
        // use SHORT or LONG
        val newDuration = duration.toLong()
        // The range is inclusive. For example, 1500 gives SHORT, while 1501 or a negative value
        // gives LONG.
        durationMode = if (newDuration in 0L..1500L) {
            Toast.LENGTH_SHORT
        } else {
            Toast.LENGTH_LONG
        }
    }

    /**
     * Toast controllable
     */
    override fun supportsLottie(): Boolean = cancellable

    private companion object


    private var pendingDismiss: Runnable? = null
    protected var durationMode: Int = Toast.LENGTH_LONG
    private val handler = Handler(Looper.getMainLooper())
    private var cancellable = false

    private fun scheduleDismiss(toast: Toast) {
        // The delay follows durationMode. LONG waits 3500 ms and SHORT waits 2000 ms.
        val delayMs = if (durationMode == Toast.LENGTH_LONG) 3500L else 2000L
        pendingDismiss = Runnable {
            // The identity check keeps a late runnable from clearing a toast that replaced this
            // one.
            if (getInstance() === toast) {
                setInstance(null)
                setShown(false)
                reset()
            }
            pendingDismiss = null
        }.also { handler.postDelayed(it, delayMs) }
    }

    private fun cancelPending() {
        pendingDismiss?.let { handler.removeCallbacks(it) }
        pendingDismiss = null
    }


    private fun showToast(context: Context, cancellable: Boolean) {
        // Stopping the old timer and toast first leaves at most one toast and one pending dismiss
        // at a time.
        cancelPending()
        getInstance()?.cancel()
        setInstance(null)
        val toast = getOrCreateInstance(context, null, -1, cancellable)
        toast.show()
        scheduleDismiss(toast)
    }

    override fun dismiss() {
        // The timer is removed before cancelling, so it cannot fire later against a cleared
        // instance.
        cancelPending()
        super.dismiss()
        getInstance()?.cancel()
        setInstance(null)
    }
}
