/*
 * Stores a toast's content (text, icon, Lottie callback, offset and interactivity) until it is
 * shown, and builds its view on request. Subclasses supply the displayed object of type T through
 * createInstance. getOrCreateInstance caches that object, so it is built once until cleared.
 * createLayout turns the stored content into a ToastLayout. The show overloads here only mark the
 * holder as shown and leave the actual display to subclasses, while dismiss clears the content and
 * the shown flag.
 */
package toast4

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.base.text.ThemeHelper
import com.valreria.common_res.common_ui.R
import com.valreria.common_ui.toast.ToastLayout
import com.zenlafen.lottieadapter.LottieAdapterView

abstract class AbstractToastHolder<T> : ToastHolder {

    private var isShown: Boolean = false
    private var instance: T? = null
    /**
     * Kept only when supportsLottie returns true; otherwise setLottieCallback has no effect.
     */
    private var lottieCallback: ((LottieAdapterView) -> Unit)? = null
    private var icon: Drawable? = null
    /**
     * Zero means no icon resource; setIconRes ignores zero, so only reset clears it.
     */
    private var iconRes: Int = 0
    private var text: CharSequence = ""
    private var interactive: Boolean = true
    private var yOffset: Int? = null
    private var layout: ToastLayout? = null

    override fun setIcon(drawable: Drawable) {
        icon = drawable
    }

    override fun setLottieCallback(callback: (animationView: LottieAdapterView) -> Unit) {
        applyLottieCallback(callback)
    }

    override fun setText(text: CharSequence) {
        this.text = text
    }

    override fun show(fragment: Fragment, isNightMode: Boolean) {
        isShown = true
    }

    override fun dismiss() {
        reset()
        isShown = false
    }

    override fun setIconRes(res: Int) {
        if (res != 0) {
            iconRes = res
        }
    }

    override fun show(context: Context, isNightMode: Boolean) {
        isShown = true
    }

    override fun show(activity: Activity, isNightMode: Boolean) {
        isShown = true
    }

    override fun setInteractive(value: Boolean) {
        interactive = value
    }

    protected abstract fun supportsLottie(): Boolean

    override fun setYOffset(yOffset: Int?) {
        this.yOffset = yOffset
    }

    override fun isShown(): Boolean {
        return isShown
    }

    /**
     * Updates the stored text and whichever view already shows it: the last built layout and, when
     * the instance is a platform Toast whose view is a ToastLayout, that view.
     */
    override fun updateText(text: CharSequence) {
        this.text = text
        layout?.updateContentText(text)
        (instance as? Toast)
            ?.view
            ?.let { it as? ToastLayout }
            ?.updateContentText(text)
    }

    protected open fun createLayout(context: Context, isNightMode: Boolean): ToastLayout {
        val resolvedContext = ThemeHelper.wrapWithNightMode(context, isNightMode)
        val resolvedLayout = ToastLayout(resolvedContext)
        layout = resolvedLayout
        val currentCallback = lottieCallback
        // Content priority: a Lottie callback when supported, then a drawable, then an icon
        // resource, then non-blank text with icon 0. With none of these, no show method is called
        // on the layout.
        if (supportsLottie() && currentCallback != null) {
            resolvedLayout.showCustomIconToast(currentCallback, text, isNightMode)
            // The animation can only play once the layout is in a window. It therefore starts now
            // or on the first attach, and the listener removes itself so later re-attaches do not
            // replay it.
            if (resolvedLayout.isAttachedToWindow) {
                val lottieView = resolvedLayout.findViewById<View>(R.id.lottieAdapterView) as? LottieAdapterView
                lottieView?.playAnimation()
            } else {
                resolvedLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        resolvedLayout.removeOnAttachStateChangeListener(this)
                        (v.findViewById<View>(R.id.lottieAdapterView) as? LottieAdapterView)
                            ?.playAnimation()
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }
        } else {
            val iconDrawable = icon
            when {
                iconDrawable != null -> {
                    resolvedLayout.showDrawableToast(iconDrawable, text, isNightMode)
                }

                iconRes != 0 -> {
                    resolvedLayout.showIconResToast(iconRes, text, isNightMode)
                }

                text.isNotBlank() -> {
                    resolvedLayout.showIconResToast(0, text, isNightMode)
                }
            }
        }
        resolvedLayout.setYOffsetPx(yOffset)
        return resolvedLayout
    }

    /**
     * Clears the content and the cached layout but keeps interactive and the instance; subclasses
     * that drop the instance call setInstance(null) separately.
     */
    protected open fun reset() {
        applyLottieCallback(null)
        icon = null
        iconRes = 0
        text = ""
        yOffset = null
        layout = null
    }

    /**
     * Returns the cached instance if there is one; the parameters only matter on the first call
     * after the instance is cleared.
     */
    protected fun getOrCreateInstance(context: Context, lifecycleOwner: LifecycleOwner?, duration: Int, isNightMode: Boolean): T {
        return instance ?: createInstance(context, lifecycleOwner, duration, isNightMode).also {
            instance = it
        }
    }

    protected fun applyLottieCallback(callback: ((animationView: LottieAdapterView) -> Unit)?) {
        if (supportsLottie()) {
            lottieCallback = callback
        }
    }

    protected fun getIconRes(): Int {
        return iconRes
    }

    protected fun getText(): CharSequence {
        return text
    }

    protected fun getYOffset(): Int? {
        return yOffset
    }

    protected fun getInstance(): T? {
        return instance
    }

    protected abstract fun createInstance(context: Context, lifecycleOwner: LifecycleOwner?, duration: Int, isNightMode: Boolean): T

    protected fun setInstance(value: T?) {
        instance = value
    }

    protected fun setLayout(value: ToastLayout?) {
        layout = value
    }

    protected fun setShown(value: Boolean) {
        isShown = value
    }

    protected fun isInteractive(): Boolean {
        return interactive
    }
}
