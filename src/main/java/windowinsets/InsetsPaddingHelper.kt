/*
 * Tracks the soft keyboard (IME) for the window of a dialog or activity, and can shift a content
 * view so an anchor view stays above the keyboard. applyToDialog and applyToActivity both route
 * into applyToWindow; applyToActivity first registers the shared pause observer so the global
 * paused flag follows that activity. When the decor view is immersive and the flag is false, an
 * insets animation callback moves the content view by padding or translation. Otherwise
 * applyLegacyListener only reports show and hide changes through a global layout listener, and a
 * settings value chooses how listeners are shared through a view tag on the decor view.
 */
package windowinsets

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.arch.core.util.Function
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.bytedance.android.galtaren.R
import com.bytedance.ies.bullet.service.base.SettingsHelper
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import windowutil.WindowUtils

/**
 * 是否沉浸式，键盘情况下
 */
fun isImmersiveMode(containerView: View): Boolean {
    // A missing insets controller counts as behavior 0, which is not immersive.
    return (ViewCompat.getWindowInsetsController(containerView)?.systemBarsBehavior ?: 0) != 0
}

/**
 * 将 View 监听 键盘状态 代理给 Dialog
 *
 * @param dialog 弹窗
 * @param anchorView 对比位置的 View, 如果是 null 意味着 不对比位置
 * @param contentView 用来滑动和专移的 View
 * @param focusView 能拿到焦点的 View, 可以为空
 * @param usePadding 用 padding 还是 translation
 * @param onVisibilityChanged 监听键盘的状态改变
 */
fun applyToDialog(
    dialog: Dialog,
    anchorView: View? = null,
    contentView: View? = dialog.window?.decorView,
    focusView: View? = null,
    offset: Int = 0,
    usePadding: Boolean = false,
    onVisibilityChanged: ((isShowing: Boolean) -> Unit)? = null
): Unit? {
    // The result is null when the dialog has no window, and Unit otherwise.
    return dialog.window?.run { applyToWindow(this, anchorView, contentView, focusView, offset, usePadding, onVisibilityChanged) }
}

/**
 * 将 View 监听 键盘状态 代理给 Activity
 *
 * @param activity 页面, 如果传的是 ComponentActivity, 生命周期状态 由他托管
 * @param anchorView 对比位置的 View
 * @param contentView 用来滑动和专移的 View, 如果为空, 对应的 anchorView 也不生效
 * @param focusView 能拿到焦点的 View, 可以为空
 * @param usePadding 用 padding 还是 translation
 * @param onVisibilityChanged 监听键盘的状态改变
 */
fun applyToActivity(
    activity: Activity,
    anchorView: View? = null,
    contentView: View? = anchorView?.parent as? View,
    focusView: View? = null,
    offset: Int = 0,
    usePadding: Boolean = false,
    onVisibilityChanged: ((isShowing: Boolean) -> Unit)? = null
) {
    if (activity is ComponentActivity) {
        // The observer is one shared object, so the paused flag is global: the latest pause or
        // resume from any registered owner decides it.
        activity.lifecycle.addObserver(PauseObserverHolder.observer)
    }
    val window = activity.window
    applyToWindow(window, anchorView, contentView, focusView, offset, usePadding, onVisibilityChanged)
}

/**
 * @param anchorView 对比位置的 View
 * @param contentView 用来滑动和专移的 View, 如果为空, 对应的 anchorView 也不生效
 * @param focusView 能拿到焦点的 View, 可以为空
 * @param usePadding 用 padding 还是 translation
 * @param onVisibilityChanged 监听键盘的状态改变
 */
@Suppress("LocalVariableName")
fun applyToWindow(
    window: Window,
    anchorView: View?,
    contentView: View?,
    // 视图内的焦点 View
    focusView: View?,
    offset: Int,
    usePadding: Boolean,
    onVisibilityChanged: ((isShowing: Boolean) -> Unit)?
) {
    val rootView = window.decorView
    // The check runs once, at install time, so a later pause or resume does not switch an
    // installed window to the other path.
    if (isImmersiveMode(rootView) && !PauseObserverHolder.isPaused) {
        WindowUtils.setSoftInputMode(window, 48)
        // 焦点不一定有，所以需要记忆 焦点到底有没有
        var hasFocus = false
        // 键盘是否可见
        var isShowing = false
        // 当前锚点视图底部的 Y 轴坐标
        var focusStartY: Int = 0
        // 记忆当前滑动的玩意儿
        var baseAnimation: WindowInsetsAnimationCompat? = null
        // Holds the last shift applied while showing, so the hide animation can scale it back. It
        // is positive for padding and negative for translation.
        var spanY: Float = 0f
        // With this dispatch mode, child views still receive the insets animation after this
        // callback.
        val animatorCallback = object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                val windowInsets = ViewCompat.getRootWindowInsets(window.decorView)
                // Read when the animation starts, so the value is the end state: it is true while
                // the keyboard is appearing.
                isShowing = windowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
                if (anchorView != null && contentView != null) {
                    baseAnimation = animation
                    if (isShowing) {
                        // A null focusView counts as focused. On hide the flag is not recomputed,
                        // so it keeps the value from the last show.
                        hasFocus =  focusView?.hasFocus() ?: true
                    }
                    if (isShowing) {
                        // 只能在键盘弹出时记录
                        val visibleRect = IntArray(2).apply {
                            anchorView.getLocationInWindow(this)
                        }
                        // 锚点底部的 y
                        focusStartY = visibleRect[1] + anchorView.height
                    }
                }
                return bounds
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                super.onEnd(animation)
                onVisibilityChanged?.invoke(isShowing)
            }

            override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat {
                val baseFraction = baseAnimation?.interpolatedFraction
                // Progress is ignored until onStart has stored an animation, and whenever the
                // focus view was not focused when the keyboard showed.
                if (baseFraction == null || anchorView == null || contentView == null || !hasFocus) {
                    return insets
                }
                val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // endY is the keyboard's top edge in decor view coordinates: the decor bottom
                // minus the IME bottom inset.
                val endY = window.decorView.bottom - bottom

                when {
                    isShowing && endY < focusStartY -> {    // 键盘将要抬起
                        // Example: decor bottom 2400 and IME inset 900 give endY 1500. With
                        // focusStartY 1600 and offset 20, the span is -120, so the content moves
                        // up 120 or gets 120 of bottom padding. If endY is not below focusStartY,
                        // nothing shifts.
                        val _span = (endY - focusStartY - offset).toFloat()
                        if (usePadding) {
                            contentView.setPadding(0, 0, 0, -_span.toInt())
                            spanY = -_span
                        } else {
                            contentView.translationY = _span
                            spanY = _span
                        }
                    }

                    !isShowing -> {   // 键盘将要收回
                        if (usePadding) {
                            // While hiding, the value is spanY × (0.5 − fraction). With spanY 120,
                            // fraction 0 gives 60 and fraction 0.5 gives 0; the clamp holds it at
                            // 0 after that. Translation uses min with a negative spanY the same
                            // way.
                            contentView.setPadding(0, 0, 0,
                                max((spanY - (baseFraction + 0.5f) * spanY), 0.0f).toInt())
                        } else {
                            // translation 要从 距离最底部的高度 返回为 0
                            contentView.translationY = min(spanY - (baseFraction + 0.5f) * spanY, 0.0f)
                        }
                    }
                }
                return insets
            }
        }
        // This replaces any insets animation callback set on the decor view before.
        ViewCompat.setWindowInsetsAnimationCallback(window.decorView, animatorCallback)
    } else {
        // The legacy path does not receive usePadding and moves no view; it only reports
        // visibility.
        applyLegacyListener(window, anchorView, contentView, focusView, offset, onVisibilityChanged)
    }
}

/**
 * 通过 OnGlobalLayoutListener 监听键盘状态
 */
private fun applyLegacyListener(
    window: Window,
    anchorView: View?,
    contentView: View?,
    focusView: View?,        // 输入的焦点
    offset: Int,
    onVisibilityChanged: ((isShowing: Boolean) -> Unit)?
) {
    WindowUtils.setSoftInputMode(window, 16)
    var isShowing = false
    var hasFocus = false
    // Mode 2 reuses a WeakFunctionListener stored in a tag. Mode 1 keeps a single shared listener
    // per decor view. Any other value adds a new listener on every call.
    val imeBindingMode: Int = SettingsHelper.getImeBindingMode()
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    if (2 == imeBindingMode) {
        // 可刷新
        val layoutObj = window.decorView.getTag(R.id.bullet_container)
        // The decor view tag carries the reusable listener across calls for the same window.
        var oldListener: WeakFunctionListener? = layoutObj as? WeakFunctionListener
        if (oldListener == null) {
            oldListener = WeakFunctionListener()
            window.decorView.setTag(R.id.bullet_container, oldListener)
        }
        // 在回调中包装一下, 监听器以弱引用持有, 内容视图以 tag 强持有 (每次调用替换)
        val imeCallback = object : Function<Unit, Unit> {
            // A change is reported only on a transition and only when focused. A hide is reported
            // only if the last visible pass found focus.
            override fun apply(input: Unit) {
                val windowInsetsCompat = ViewCompat.getRootWindowInsets(window.decorView) ?: return
                if (windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime())) {
                    // 焦点不一定有，所以需要记忆 焦点到底有没有
                    hasFocus = focusView?.hasFocus() ?: true
                    if (!isShowing && hasFocus) {
                        onVisibilityChanged?.invoke(true)
                    }
                    isShowing = true
                } else {
                    if (isShowing && hasFocus) {
                        onVisibilityChanged?.invoke(false)
                    }
                    isShowing = false
                }
            }
        }
        // The weak reference alone would let the callback be collected. Tagging the content view
        // keeps it strongly reachable, and each call's tag replaces the previous callback.
        window.decorView.findViewById<View>(android.R.id.content)?.setTag(R.id.bullet_container, imeCallback)
        // This repoints the shared listener, so only the callback from the latest call runs.
        oldListener.updateFunctionRef(WeakReference<Function<Unit, Unit>>(imeCallback))
        // 常保持挂在 decorView 上
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(oldListener)
    } else {
        // 如果是不重用的, 就直接在内部创建 Listener
        val viewTreeObserver = window.decorView.viewTreeObserver
        val newLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val windowInsetsCompat = ViewCompat.getRootWindowInsets(window.decorView) ?: return
                if (windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime())) {
                    // 焦点不一定有，所以需要记忆 焦点到底有没有
                    hasFocus = focusView?.hasFocus() ?: true
                    if (!isShowing && hasFocus) {
                        onVisibilityChanged?.invoke(true)
                    }
                    isShowing = true
                } else {
                    if (isShowing && hasFocus) {
                        onVisibilityChanged?.invoke(false)
                    }
                    isShowing = false
                }
            }
        }
        // The listener stored in the tag by the previous call is removed before the new one takes
        // its place.
        if (1 == imeBindingMode) {      // 对于共用监听, 某一时刻, 只保持一个 Listener 跑着
            val sharedListener = window.decorView.getTag(R.id.bullet_container)
            if (sharedListener is ViewTreeObserver.OnGlobalLayoutListener) {
                layoutListener = sharedListener
            }
            if (layoutListener != null) {
                window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
            window.decorView.setTag(R.id.bullet_container, newLayoutListener)
        }

        // In modes other than 1 and 2, each call's listener stays registered, and every one runs
        // on each layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(newLayoutListener)
    }
}
