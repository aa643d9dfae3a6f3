/*
 * Shows short on-screen messages: plain text, icon, rich text, sticky warning, action and animated
 * loading toasts. At most one of its own toasts is recorded as current. Public show methods funnel
 * through overload chains into showText, showIcon, showLottie or their fragment and activity
 * variants. These first resolve a context and, if a ToastRenderer is set, hand the request to it
 * instead. Otherwise a posted main-thread block dismisses the current toast, builds a ToastHolder
 * with ToastBuilder2, records it through setCurrentToast and shows it. The currentToast reference
 * is the shared state, and setCurrentToast, dismiss, clearOnPageDestroy and ToastHandle all read
 * or replace it from posted blocks.
 */
package toast3

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valreria.common.apphost.AppHost
import com.valreria.common_res.common_ui.R
import com.valreria.utils.ThreadUtils2
import com.valreria.utils.logger.FLogger
import com.zenlafen.lottieadapter.LottieAdapterView
import com.obderel.assistant.common.spi.toast.ObderelToastHelperDelegate
import app.base.text.ThemeResolver
import toast4.ActionToastHolder
import toast4.ToastBuilder2
import toast4.ToastHolder
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

object ToastUtils {
    private const val TAG = "ToastLogger"
    /**
     * Asset path that the setupLoadingView methods load into the lottie view.
     */
    private const val ANIMATION_NAME = "lottie/toast_loading.json"

    /**
     * When non-null, showText, showIcon, showLottie and showLottieInFragment hand requests to this
     * renderer and build nothing themselves. showRichText, showStickyWarning and showActionToast
     * never consult it.
     */
    private var renderer: ToastRenderer? = null
    /**
     * Holds the toast this object treats as showing. It is replaced in setCurrentToast and cleared
     * by dismiss, clearOnPageDestroy and ToastHandle.dismiss, each inside a block run through
     * post.
     */
    private val currentToast = AtomicReference<ToastHolder?>(null)

    /**
     * Passing null restores the built-in ToastBuilder2 path for later calls; toasts already shown
     * are not touched here.
     */
    fun setRenderer(toastRenderer: ToastRenderer?) {
        renderer = toastRenderer
    }

    // Hands the call to the external renderer when one is set.
    private fun tryDispatchToRenderer(block: ToastRenderer.() -> Unit): Boolean {
        // The renderer is read once into a local, so the posted block calls the renderer that was
        // set at dispatch time, even if setRenderer changes it before the block runs. Returning
        // true tells the caller to skip its own toast building.
        val localRenderer = renderer ?: return false
        post(inner = { localRenderer.block() })
        return true
    }

    /**
     * The lock covers only the call to post; the swap itself happens in the posted block. The old
     * holder gets its dismiss call before the new one is stored, so a replaced toast is always
     * asked to go away.
     */
    @Synchronized
    private fun setCurrentToast(toast: ToastHolder) {
        post(
            inner = {
                val oldToast = currentToast.get()
                oldToast?.dismiss()
                FLogger.d(TAG, "clear toast holder by update")
                currentToast.set(null)
                FLogger.d(
                    TAG,
                    "update toast, old: $oldToast, new: $toast."
                )
                currentToast.set(toast)
            }
        )
    }

    /**
     * Dismisses whatever holder is current and clears the reference; with no current toast it only
     * logs and stores null. Each built-in show path calls this first inside its own posted block,
     * so the earlier toast receives dismiss before a new one is built.
     */
    @Synchronized
    fun dismiss() {
        FLogger.d(TAG, "toast util dismiss")
        post(
            inner = {
                val toast = currentToast.get()
                toast?.dismiss()
                FLogger.d(TAG, "clear toast holder by dismiss")
                currentToast.set(null)
            }
        )
    }

    /**
     * An ActionToastHolder is kept both on screen and in the reference, so an action toast
     * outlives this call; any other toast is dismissed. compareAndSet clears the reference only if
     * it still holds the toast read at the start of the block.
     */
    @Synchronized
    fun clearOnPageDestroy() {
        post(
            inner = {
                val toast = currentToast.get()
                if (toast is ActionToastHolder) {
                    FLogger.i(TAG, "skip action toast dismiss on page destroy")
                    return@post
                }
                toast?.dismiss()
                currentToast.compareAndSet(toast, null)
                FLogger.d(TAG, "clear toast holder on page destroy")
            }
        )
    }

    /**
     * Prepares the lottie view handed to the toast listener so it plays ANIMATION_NAME; used by
     * showLoadingText.
     */
    private fun setupLoadingViewA(lottieView: LottieAdapterView) {
        lottieView.repeatMode = 1
        lottieView.repeatCount = -1
        lottieView.imageAssetsFolder = ""
        // setAnimation and playAnimation run right away only on an attached view. Otherwise a
        // one-shot attach listener defers them, removing itself first so later attaches do not
        // call it again.
        if (lottieView.isAttachedToWindow) {
            lottieView.setAnimation(ANIMATION_NAME)
            lottieView.playAnimation()
        } else {
            lottieView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(v: View) {}
                    override fun onViewAttachedToWindow(v: View) {
                        lottieView.removeOnAttachStateChangeListener(
                            this
                        )
                        lottieView.setAnimation(ANIMATION_NAME)
                        lottieView.playAnimation()
                    }
                }
            )
        }
    }

    /**
     * Same steps as setupLoadingViewA; used by showLoadingInActivity.
     */
    private fun setupLoadingViewB(lottieView: LottieAdapterView) {
        lottieView.repeatMode = 1
        lottieView.repeatCount = -1
        lottieView.imageAssetsFolder = ""
        if (lottieView.isAttachedToWindow) {
            lottieView.setAnimation(ANIMATION_NAME)
            lottieView.playAnimation()
        } else {
            lottieView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(v: View) {}
                    override fun onViewAttachedToWindow(v: View) {
                        lottieView.removeOnAttachStateChangeListener(
                            this
                        )
                        lottieView.setAnimation(ANIMATION_NAME)
                        lottieView.playAnimation()
                    }
                }
            )
        }
    }

    /**
     * Same steps as setupLoadingViewA; used by showLoadingInFragment.
     */
    private fun setupLoadingViewC(lottieView: LottieAdapterView) {
        lottieView.repeatMode = 1
        lottieView.repeatCount = -1
        lottieView.imageAssetsFolder = ""
        if (lottieView.isAttachedToWindow) {
            lottieView.setAnimation(ANIMATION_NAME)
            lottieView.playAnimation()
        } else {
            lottieView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(v: View) {}
                    override fun onViewAttachedToWindow(v: View) {
                        lottieView.removeOnAttachStateChangeListener(
                            this
                        )
                        lottieView.setAnimation(ANIMATION_NAME)
                        lottieView.playAnimation()
                    }
                }
            )
        }
    }

    /**
     * The delegate's answer wins, and the given context is used only when the delegate returns
     * null. The result is therefore null only when both are null, and callers that resolve first
     * then return without showing anything.
     */
    private fun resolveContext(context: Context?): Context? {
        return ObderelToastHelperDelegate.instance.resolveContext(context) ?: context
    }

    // show lottie toast with fragment
    fun showLottieInFragment(
        fragment: Fragment?,
        text: CharSequence,
        duration: Int = 0,
        interactive: Boolean = true,
        listener: (LottieAdapterView) -> Unit
    ) {
        // A null fragment shows nothing.
        if (fragment == null) return
        // The renderer is checked directly here rather than through tryDispatchToRenderer. On this
        // path a fragment without a context shows nothing, and resolveContext is never applied.
        val dispatcher = renderer
        if (dispatcher != null) {
            val context = fragment.context ?: return
            post(inner = {
                dispatcher.showWithLottie(context, text, duration, interactive, listener)
            })
            return
        }
        // On the built-in path, fragment.context is read inside the posted block and passed to
        // build as is, possibly null. The toast is then shown against the fragment rather than a
        // context.
        post(
            inner = {
                dismiss()
                val toast = ToastBuilder2()
                    .setMessage(message = text)
                    .setListener(listener = listener)
                    .setDuration(duration = duration, unit = TimeUnit.MILLISECONDS)
                    .setInteractive(interactive = interactive)
                    .build(context = fragment.context)
                setCurrentToast(toast = toast)
                FLogger.d(TAG, "toast utils show, method name: showWithLottie, fragment")
                toast.show(fragment)
            }
        )
    }

    /**
     * Shortcuts like this one pass interactive = false to the overload that takes the flag
     * explicitly.
     */
    fun showFailureRes(context: Context?, @StringRes resId: Int) {
        showFailureRes(context, resId, interactive = false)
    }

    fun showSuccessRes(context: Context?, @StringRes resId: Int) {
        showSuccessRes(context, resId, interactive = false)
    }

    fun showFailureRes(
        context: Context?,
        @StringRes resId: Int,
        interactive: Boolean
    ) {
        // The failure icon is the drawable itself, whereas the success and warning icons go
        // through ThemeResolver with their attribute.
        showResourceIcon(
            context,
            R.drawable.valreria_toast_failure_icon,
            resId,
            interactive
        )
    }

    fun showSuccess(context: Context?, success: String) {
        showSuccess(context, success, interactive = false)
    }

    /**
     * Duration and gravity stay null, so showIconToast never calls setDurationForced for this
     * toast.
     */
    fun showSuccess(context: Context?, success: String, interactive: Boolean) {
        showIcon(
            context,
            ThemeResolver.resolveAttrResId(
                R.attr.valreria_toast_success_icon,
                null,
                R.drawable.valreria_toast_success_icon
            ),
            success,
            null,
            null,
            interactive
        )
    }

    /**
     * Non-interactive shortcut; duration is in milliseconds, since showIconToast passes
     * TimeUnit.MILLISECONDS.
     */
    fun showSuccess(context: Context?, success: String, duration: Int) {
        showSuccess(
            context = context,
            success = success,
            duration = duration,
            interactive = false
        )
    }

    fun showSuccess(context: Context?, success: String, duration: Int, interactive: Boolean) {
        showIcon(
            context,
            ThemeResolver.resolveAttrResId(
                R.attr.valreria_toast_success_icon,
                null,
                R.drawable.valreria_toast_success_icon
            ),
            success,
            duration,
            null,
            interactive
        )
    }

    fun showSuccessRes(context: Context?, @StringRes resId: Int, interactive: Boolean) {
        showResourceIcon(
            context,
            ThemeResolver.resolveAttrResId(
                R.attr.valreria_toast_success_icon,
                null,
                R.drawable.valreria_toast_success_icon
            ),
            resId,
            interactive
        )
    }

    /**
     * The string is looked up inside the posted block, using the given context or, when that is
     * null, AppHost.application; the unresolved context is used for this lookup. showIcon then
     * resolves the context and posts its own block.
     */
    fun showResourceIcon(
        context: Context?,
        iconRes: Int,
        textRes: Int,
        interactive: Boolean
    ) {
        post(
            inner = {
                val resText = (context ?: AppHost.application)
                    .resources
                    .getString(textRes)
                FLogger.d(TAG, "toast utils show, method name: showWithIcon")
                showIcon(context, iconRes, resText, null, null, interactive)
            }
        )
    }

    /**
     * Non-interactive shortcut with no duration.
     */
    fun showFailure(context: Context?, failure: String) {
        showFailure(context, failure, interactive = false)
    }

    fun showFailure(
        context: Context?,
        failure: String,
        interactive: Boolean
    ) {
        showIcon(
            context,
            R.drawable.valreria_toast_failure_icon,
            failure,
            null,
            null,
            interactive
        )
    }

    fun showFailure(context: Context?, failure: String, duration: Int) {
        showFailure(
            context = context,
            failure = failure,
            duration = duration,
            interactive = false
        )
    }

    /**
     * Failure counterpart of showSuccess with a duration: the same showIcon call, using the
     * failure drawable.
     */
    fun showFailure(context: Context?, failure: String, duration: Int, interactive: Boolean) {
        showIcon(
            context,
            R.drawable.valreria_toast_failure_icon,
            failure,
            duration,
            null,
            interactive
        )
    }

    /**
     * Resolves the context up front and returns if there is none, then waits delayMs on the main
     * thread before calling showActivityToast. The default 3500 ends up in
     * ActionToastHolder.duration. The renderer is never consulted, and a resolved context that is
     * not an Activity still needs a live current activity when the delay ends.
     */
    fun showActionToast(
        context: Context?,
        text: String,
        actionText: String,
        duration: Int = 3500,
        delayMs: Long = 150L,
        onActionClick: () -> Unit
    ) {
        val targetContext = resolveContext(context) ?: return
        ThreadUtils2.runOnMainDelayed(
            {
                showActivityToast(
                    targetContext, text, actionText, onActionClick, duration
                )
            },
            delayMs
        )
    }

    fun showTextRes(context: Context?, @StringRes resId: Int) {
        showTextRes(context, resId, interactive = false)
    }

    /**
     * Unlike showResourceIcon, the string is read on the calling thread before anything is posted.
     * The call lands on the overload with forceDefaultDuration = true and no gravity.
     */
    fun showTextRes(context: Context?, @StringRes resId: Int, interactive: Boolean) {
        val resText = (context ?: AppHost.application)
            .resources
            .getString(resId)
        FLogger.d(TAG, "toast utils show, method name: show")
        showText(context, resText, interactive = interactive)
    }

    /**
     * This overload and the next two end at the full overload with forceDefaultDuration = false,
     * while the overload taking that flag defaults it to true. For example, showText(ctx, "Saved",
     * 2000, null) reaches setDurationForced(2000, MILLISECONDS, false).
     */
    fun showText(context: Context?, text: String, duration: Int? = null) {
        showText(context = context, text = text, duration = duration, gravity = null)
    }

    fun showText(context: Context?, text: String, duration: Int?, gravity: Int?) {
        showText(context, text, duration, gravity, forceSystem = false)
    }

    /**
     * forceSystem is the only extra value this layer adds; interactive stays false.
     */
    fun showText(
        context: Context?,
        text: String,
        duration: Int?,
        gravity: Int?,
        forceSystem: Boolean
    ) {
        showText(
            context = context,
            text = text,
            duration = duration,
            forceDefaultDuration = false,
            interactive = false,
            gravity = gravity,
            forceSystem = forceSystem
        )
    }

    /**
     * Defaults forceDefaultDuration to true. showByType and showTextRes reach the full overload
     * through here, with no gravity and forceSystem false.
     */
    fun showText(
        context: Context?,
        text: String,
        duration: Int? = null,
        forceDefaultDuration: Boolean = true,
        interactive: Boolean = false
    ) {
        showText(
            context = context,
            text = text,
            duration = duration,
            forceDefaultDuration = forceDefaultDuration,
            interactive = interactive,
            gravity = null
        )
    }

    fun showText(
        context: Context?,
        text: String,
        duration: Int?,
        forceDefaultDuration: Boolean,
        interactive: Boolean,
        gravity: Int?
    ) {
        showText(
            context = context,
            text = text,
            duration = duration,
            forceDefaultDuration = forceDefaultDuration,
            interactive = interactive,
            gravity = gravity,
            forceSystem = false
        )
    }

    /**
     * Resolves the context, then hands text and duration to the renderer, or builds and shows a
     * ToastBuilder2 toast in a posted block. The renderer does not receive gravity,
     * forceDefaultDuration, interactive or forceSystem.
     */
    fun showText(
        context: Context?,
        text: String,
        duration: Int?,
        forceDefaultDuration: Boolean,
        interactive: Boolean,
        gravity: Int?,
        forceSystem: Boolean
    ) {
        val targetContext = resolveContext(context) ?: return
        if (tryDispatchToRenderer(
                block = { show(targetContext, text, duration) })
        ) return
        post(
            inner = {
                dismiss()
                val builder = ToastBuilder2().setMessage(message = text)
                    .setCount(count = gravity)
                    .setForceSystem(forceSystem = forceSystem)
                duration?.let {
                    // Only a non-null duration reaches the builder. For example, 2000 with
                    // forceDefaultDuration true gives setDurationForced(2000, MILLISECONDS, true).
                    // Interactive is then set on the built holder, not on the builder.
                    builder.setDurationForced(
                        durationValue = it,
                        unit = TimeUnit.MILLISECONDS,
                        forceDefaultDuration = forceDefaultDuration
                    )
                }
                val toast = builder.build(
                    context = targetContext
                )
                setCurrentToast(toast = toast)
                FLogger.d(TAG, "toast utils show, method name: show")
                toast.setInteractive(interactive)
                toast.show(targetContext)
            }
        )
    }

    /**
     * Rich text keeps its CharSequence spans, and the renderer is never consulted. A given
     * duration is always forced with forceDefaultDuration = true.
     */
    fun showRichText(context: Context?, text: CharSequence, duration: Int? = null) {
        val targetContext = resolveContext(context) ?: return
        post(
            inner = {
                dismiss()
                val builder = ToastBuilder2().setGravity(
                    ThemeResolver.resolveAttrResId(
                        R.attr.valreria_toast_success_icon,
                        null,
                        R.drawable.valreria_toast_success_icon
                    )
                ).setMessage(message = text)
                duration?.let {
                    builder.setDurationForced(
                        durationValue = it,
                        unit = TimeUnit.MILLISECONDS,
                        forceDefaultDuration = true
                    )
                }
                val toast = builder.build(
                    context = targetContext
                )
                setCurrentToast(toast = toast)
                FLogger.d(TAG, "toast utils show, method name: showRichText")
                toast.show(targetContext)
            }
        )
    }

    /**
     * Warning icon from ThemeResolver with no duration; it goes through showIcon, so a set
     * renderer receives it.
     */
    fun showWarning(context: Context?, warning: String) {
        showIcon(
            context,
            ThemeResolver.resolveAttrResId(
                R.attr.valreria_toast_warning_icon,
                null,
                R.drawable.valreria_toast_warning_icon
            ),
            warning
        )
    }

    /**
     * Same as the overload above, with the duration in milliseconds.
     */
    fun showWarning(context: Context?, warning: String, duration: Int) {
        showIcon(
            context,
            ThemeResolver.resolveAttrResId(
                R.attr.valreria_toast_warning_icon,
                null,
                R.drawable.valreria_toast_warning_icon
            ),
            warning,
            duration
        )
    }

    /**
     * Passing an Int text picks the showIcon overload for string resources, which goes through
     * showResourceIcon.
     */
    fun showWarningRes(context: Context?, @StringRes resId: Int) {
        showIcon(
            context,
            ThemeResolver.resolveAttrResId(
                R.attr.valreria_toast_warning_icon,
                null,
                R.drawable.valreria_toast_warning_icon
            ),
            resId
        )
    }

    /**
     * Matching is exact and case-sensitive. Null or any other value, such as "Success", falls back
     * to a plain text toast with forceDefaultDuration = true.
     */
    fun showByType(context: Context?, type: String?, text: String) {
        when (type) {
            "success" -> showSuccess(context, text)
            "failure" -> showFailure(context, text)
            "warning" -> showWarning(context, text)
            else -> showText(
                context = context,
                text = text,
                duration = null,
                forceDefaultDuration = true,
                interactive = false
            )
        }
    }

    /**
     * Only a resolved FragmentActivity gets the animated loading toast. Otherwise the text is
     * flattened with toString, losing any spans, and shown as plain text with the original
     * context, which showText resolves again. A null duration becomes 0 on the lottie path.
     */
    fun showLoadingText(
        context: Context?,
        text: CharSequence,
        duration: Int?,
        interactive: Boolean = true
    ) {
        val resolved = resolveContext(context)
        val fragmentActivity = resolved as? FragmentActivity
        if (fragmentActivity == null) {
            showText(
                context = context,
                text = text.toString(),
                duration = duration
            )
            return
        }
        showLottie(
            context = fragmentActivity,
            text = text,
            duration = duration ?: 0,
            interactive = interactive
        ) { setupLoadingViewA(lottieView = it) }
    }

    /**
     * Lets a caller update or dismiss one specific toast later without touching a newer toast that
     * replaced it.
     */
    class ToastHandle(private val toast: ToastHolder) {
        /**
         * Updates the text only while this toast is still current and shown; a replaced or hidden
         * toast is left as it is.
         */
        fun setText(text: CharSequence) {
            post(
                inner = {
                    if (isCurrent()) {
                        toast.updateText(text)
                    }
                }
            )
        }

        /**
         * Compares by identity, so only this exact holder counts. The check is false until the
         * posted block of showStickyWarning has stored the toast.
         */
        fun isCurrent(): Boolean = currentToast.get() === toast && toast.isShown()

        /**
         * Clears the reference only if it still holds this toast, so a newer toast stays recorded;
         * this toast's dismiss is called either way.
         */
        fun dismiss() {
            post(
                inner = {
                    if (currentToast.get() === toast) {
                        FLogger.d(TAG, "clear toast holder by handle dismiss")
                        currentToast.set(null)
                    }
                    toast.dismiss()
                }
            )
        }
    }

    /**
     * Builds the toast on the calling thread and returns its handle before the toast is shown;
     * showing happens in a posted block. Returns null without building anything when no context
     * resolves. No duration is set, and the renderer is never consulted.
     */
    fun showStickyWarning(context: Context?, text: String): ToastHandle? {
        val appContext = resolveContext(context) ?: return null
        val toast = ToastBuilder2()
            .setGravity(gravity = ThemeResolver.resolveAttrResId(R.attr.valreria_toast_warning_icon, null, R.drawable.valreria_toast_warning_icon))
            .setMessage(message = text)
            .setInteractive(interactive = false)
            .build(context = appContext)
        val handle = ToastHandle(toast = toast)
        post(
            inner = {
                showWarningSticky(toast = toast, context = appContext)
            }
        )
        return handle
    }

    /**
     * Runs inside the posted block: dismiss the previous toast, record this one, then show it.
     */
    private fun showWarningSticky(toast: ToastHolder, context: Context) {
        dismiss()
        setCurrentToast(toast = toast)
        FLogger.d(TAG, "toast utils show, method name: warningSticky")
        toast.show(context)
    }

    // show loading with activity
    fun showLoadingInActivity(activity: FragmentActivity?, text: CharSequence, interactive: Boolean) {
        // A null activity still goes to showLottie, where resolveContext may supply a context;
        // duration 0 is passed as is.
        showLottie(
            context = activity,
            text = text,
            duration = 0,
            interactive = interactive
        ) {
            setupLoadingViewB(lottieView = it)
        }
    }

    fun showLoadingInFragment(fragment: Fragment, @StringRes resId: Int, interactive: Boolean) {
        // getText runs on the calling thread before showLottieInFragment posts anything, and it
        // keeps styling from the resource.
        val loadingText = fragment.getText(resId)
        showLottieInFragment(
            fragment = fragment,
            text = loadingText,
            interactive = interactive
        ) {
            setupLoadingViewC(lottieView = it)
        }
    }

    /**
     * Same as the overload with a duration, passing null, which becomes 0 on the lottie path.
     */
    fun showLoadingText(context: Context?, text: CharSequence, interactive: Boolean = true) {
        showLoadingText(
            context = context,
            text = text,
            duration = null,
            interactive = interactive
        )
    }

    /**
     * Chosen over the String overload when the text is an Int string resource; non-interactive.
     */
    fun showIcon(context: Context?, iconRes: Int, @StringRes textRes: Int) {
        showResourceIcon(context, iconRes, textRes, interactive = false)
    }

    /**
     * Non-interactive, with no gravity.
     */
    fun showIcon(context: Context?, iconRes: Int, text: String, duration: Int? = null) {
        showIcon(context, iconRes, text, duration, null, interactive = false)
    }

    /**
     * Adds forceSystem = false.
     */
    fun showIcon(
        context: Context?,
        iconRes: Int,
        text: String,
        duration: Int?,
        gravity: Int?,
        interactive: Boolean
    ) {
        showIcon(context, iconRes, text, duration, gravity, interactive, forceSystem = false)
    }

    /**
     * The renderer receives only context, icon, text and duration. The built-in path passes every
     * argument on to showIconToast.
     */
    fun showIcon(
        context: Context?,
        iconRes: Int,
        text: String,
        duration: Int?,
        gravity: Int?,
        interactive: Boolean,
        forceSystem: Boolean
    ) {
        val targetContext = resolveContext(context) ?: return
        if (tryDispatchToRenderer(
                block = { showWithIcon(targetContext, iconRes, text, duration) })
        ) return
        post(
            inner = {
                showIconToast(
                    iconRes,
                    text,
                    gravity,
                    forceSystem,
                    duration,
                    targetContext,
                    interactive
                )
            }
        )
    }

    /**
     * Runs on the main thread from the posted block in showIcon. A given duration is always forced
     * with forceDefaultDuration = true, unlike showText, where the caller chooses. Interactive is
     * set on the built holder before show.
     */
    private fun showIconToast(
        iconRes: Int, text: String,
        gravity: Int?, forceSystem: Boolean,
        duration: Int?, context: Context,
        interactive: Boolean
    ) {
        dismiss()
        val builder = ToastBuilder2().setGravity(gravity = iconRes).setMessage(message = text)
            .setCount(count = gravity)
            .setForceSystem(forceSystem = forceSystem)
        duration?.let { ms ->
            builder.setDurationForced(
                durationValue = ms,
                unit = TimeUnit.MILLISECONDS, forceDefaultDuration = true
            )
        }
        val toast = builder.build(
            context = context
        )
        setCurrentToast(toast = toast)
        FLogger.d(TAG, "toast utils show, method name: showWithIcon")
        toast.setInteractive(interactive)
        toast.show(context)
    }

    /**
     * Duration defaults to 0. The renderer receives every argument; otherwise showLottieToast
     * builds the toast on the main thread.
     */
    fun showLottie(
        context: Context?,
        text: CharSequence,
        duration: Int = 0,
        interactive: Boolean = true,
        listener: (LottieAdapterView) -> Unit
    ) {
        val targetContext = resolveContext(context) ?: return
        if (tryDispatchToRenderer(
                block = {
                    showWithLottie(targetContext, text, duration, interactive, listener)
                }
            )) return
        post(
            inner = {
                showLottieToast(
                    text,
                    listener,
                    duration,
                    interactive,
                    targetContext
                )
            }
        )
    }

    /**
     * Uses setDuration rather than setDurationForced and sets interactive on the builder. The
     * listener is handed to the builder so the caller can prepare the lottie view, as the
     * setupLoadingView methods do.
     */
    private fun showLottieToast(
        text: CharSequence,
        listener: (LottieAdapterView) -> Unit,
        duration: Int,
        interactive: Boolean,
        context: Context
    ) {
        dismiss()
        val toast = ToastBuilder2().setMessage(message = text)
            .setListener(listener = listener)
            .setDuration(duration = duration, unit = TimeUnit.MILLISECONDS)
            .setInteractive(interactive = interactive).build(
                context = context
            )
        setCurrentToast(toast = toast)
        FLogger.d(TAG, "toast utils show, method name: showWithLottie, context")
        toast.show(context)
    }

    /**
     * If no usable activity is found, the method returns before dismiss, so the current toast
     * stays. Unlike the builder paths, it constructs ActionToastHolder directly and resolves the
     * icon with the given context instead of null.
     */
    private fun showActivityToast(
        context: Context,
        text: String,
        actionText: String,
        onActionClick: () -> Unit,
        duration: Int
    ) {
        val activity = resolveFrom(context)
        if (activity == null) return
        dismiss()
        val toast = ActionToastHolder(
            gravity = ThemeResolver.resolveAttrResId(
                R.attr.valreria_toast_success_icon,
                context,
                R.drawable.valreria_toast_success_icon
            ),
            message = text,
            actionText = actionText,
            onActionClick = onActionClick
        )
        // Taken from showActionToast, where it defaults to 3500.
        toast.duration = duration
        setCurrentToast(toast = toast)
        toast.show(activity)
    }

    // Falls back to the current activity when the context is not one; skips finishing or destroyed ones.
    private fun resolveFrom(context: Context): Activity? {
        // An Activity context is returned as is, without the finishing or destroyed check that the
        // fallback gets.
        if (context is Activity) return context
        val current = AppHost.activityStackManager.currentActivity
        if (current == null || current.isFinishing || current.isDestroyed) {
            return null
        }
        return current
    }

    /**
     * Every change to currentToast goes through here to ThreadUtils2.runOnMain; only
     * showActionToast schedules work with runOnMainDelayed instead.
     */
    private fun post(inner: () -> Unit) {
        ThreadUtils2.runOnMain { inner() }
    }
}
