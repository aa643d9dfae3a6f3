/*
 * Shows a modal loading dialog with a logo, a message and three dots lit one after another. The
 * constructor inflates the layout and builds the dialog once. show starts the dot animation and
 * dismiss ends it. The context is held weakly, so if it is already gone at construction, no dialog
 * exists and show returns false.
 */
package ui.widget2

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.melrevan.R
import java.lang.ref.WeakReference
import view.ApiProxy

class MelreVanLoadingDialog(context: Context) {
    private val contextRef = WeakReference<Context>(context)
    private val dotViews = mutableListOf<ImageView>()
    private var logoView: ImageView? = null
    private var messageView: TextView? = null
    private var container: LinearLayout? = null
    private var dotsContainer: FrameLayout? = null
    private var dialog: AbstractEventMonitor? = null
    private var animator: ValueAnimator? = null

    init {
        val ctx = contextRef.get()
        // Without a live context, all views and the dialog stay null, and later calls do nothing.
        if (ctx != null) {
            val view =
                ApiProxy.inflateLayout(LayoutInflater.from(ctx), R.layout.melrevan_loading_view_layout, null)
            // The order of dotViews matches the animated index 0, 1, 2.
            view.findViewById<ImageView>(R.id.dy_brand_loading_dot_iv1).let {
                dotViews.add(it)
            }
            view.findViewById<ImageView>(R.id.dy_brand_loading_dot_iv2).let {
                dotViews.add(it)
            }
            view.findViewById<ImageView>(R.id.dy_brand_loading_dot_iv3).let {
                dotViews.add(it)
            }
            container = view.findViewById(R.id.ll_dy_brand_loading)
            messageView = view.findViewById(R.id.dy_brand_loading_message)
            logoView = view.findViewById(R.id.dy_brand_loading_iv_logo)
            dotsContainer = view.findViewById(R.id.dy_brand_loading_dots)
            dialog = AbstractEventMonitor.BannerTitleBarDecorator(ctx, R.style.Dy_Pay_Dialog_Without_Layer)
                .setView(view).build()
        }
    }

    private fun startAnimation() {
        // IntEvaluator truncates, so over each 750 ms cycle the value steps through 0, 1 and 2 and
        // reaches 3 only at the very end, which lights no dot. For example, at 300 ms the fraction
        // is 0.4, which gives 1.2, truncated to 1, so the second dot turns white.
        animator = ValueAnimator.ofInt(0, 3).apply {
            duration = 750
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                dotViews.forEach { iv ->
                    val ctx = contextRef.get()
                    iv.background = ctx?.resources?.getDrawable(R.drawable.melrevan_loading_dot)
                    if (it.animatedValue as Int in 0..2) {
                        val image = dotViews[it.animatedValue as Int]
                        val ctx = contextRef.get()
                        image.background =
                            ctx?.resources?.getDrawable(R.drawable.melrevan_loading_dot_white)
                    }
                }
            }
        }
        animator?.start()
    }

    fun dismiss() {
        animator?.end()
        val activity = contextRef.get() as? Activity
        // The dialog is dismissed only while its activity is alive, and exceptions from dismiss
        // are ignored.
        if (activity != null && !activity.isFinishing) {
            try {
                dialog?.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Null means the dialog was never built.
     */
    fun isDialogShowing(): Boolean? {
        return dialog?.isShowing
    }

    fun setMessage(text: String?) {
        messageView?.let {
            // Null or empty text falls back to the default string resource.
            it.text = text?.takeIf { it.isNotEmpty() }
                ?: contextRef.get()?.resources?.getString(R.string.melrevan_goto_melrevan)
        }
    }

    fun show(): Boolean {
        val activity = contextRef.get() as? Activity
        if (activity != null && !activity.isFinishing) {
            // Only a built, hidden dialog is shown, so a second show call does not start another
            // animator.
            if (dialog != null && dialog!!.isShowing.not()) {
                dialog?.show()
                container?.visibility = View.VISIBLE
                startAnimation()
                return true
            }
        }
        return false
    }

}
