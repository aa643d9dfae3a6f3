/*
 * Base class for app link handlers: each of the three decisions has an outer and an inner
 * overridable hook, with defaults chained so a subclass can override at either level. dispatch
 * evaluates them with short-circuit && in the fixed order support, acceptance, open, so a later
 * hook runs only when the earlier ones returned true.
 */
package app.routing

import android.content.Context
import com.ss.android.lark.applink.AppLink

/**
 * Opens the app links of one path. A handler is asked, in this order, whether it is on
 * ([isSupported], by default [isEnabled]), whether it takes the link ([canOpen], by default
 * [shouldHandle], by default [canHandle]) and then to open it ([handleLink], by default [handle]);
 * [dispatch] runs the three. A handler overrides whichever of each pair it names.
 */
abstract class AppLinkHandler {
    /**
     * Defaults to on, but a handler that overrides nothing still opens no link, because handle
     * returns false.
     */
    open fun isEnabled(): Boolean = true

    open fun isSupported(): Boolean = isEnabled()

    open fun canHandle(context: Context?, link: AppLink?): Boolean = true

    open fun shouldHandle(context: Context?, link: AppLink?): Boolean = canHandle(context, link)

    open fun canOpen(context: Context?, link: AppLink?): Boolean = shouldHandle(context, link)

    /** Opens [link]; true when it was opened. */
    open fun handle(context: Context?, link: AppLink?): Boolean = false

    open fun handleLink(context: Context?, link: AppLink?): Boolean = handle(context, link)

    /** Opens [link] when this handler is on and takes it; true when it was opened. */
    fun dispatch(context: Context?, link: AppLink?): Boolean =
        isSupported() && canOpen(context, link) && handleLink(context, link)
}
