/*
 * Places a native view over a web page at coordinates the page reports. evaluateScript stores a
 * name lookup, and createView reads "viewID", "context" and "container" through it. It then gets
 * the custom view from the host, creates its view, adds it to the container and registers the
 * plugin with every host registry. After that, execute routes events: the custom view's
 * handleEvent goes first, then "updateBounds", "updateScroll" and "destroy" are handled here.
 * Bounds and scroll offsets are stored in shared fields that applyLayout combines, placing the
 * view at bounds minus scroll.
 */
package sandwich

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.platform.plugin.EventDispatcher
import app.platform.plugin.PrefixedLogger
import app.webview.GeometryHolder
import app.webview.WebViewComponent
import app.webview.WebViewCustomView
import app.webview.WebViewScriptCallback
import com.ss.android.lark.miriza.di.core.deps.webview.PlatformPluginVersion
import com.ss.android.lark.officewebview.platform.sandwich.SandwichRectCallType

class SandwichPlatformViewPlugin(
    params: Any?,
    private val host: EventDispatcher
) : WebViewComponent, WebViewScriptCallback {

    private val logger: PrefixedLogger
        get() = host.logger

    /**
     * Set by evaluateScript; until then lookup returns null, so createView stops at the viewID
     * check.
     */
    private var callback: ((String) -> Any?)? = null

    private var context: Context? = null

    private var container: ViewGroup? = null

    private var viewId: String? = null

    private var view: View? = null

    private var platformView: WebViewCustomView? = null

    /**
     * Bounds from the last non-null "updateBounds" bundle; all zero until one arrives.
     */
    private var left: Int = 0
    private var top: Int = 0
    private var width: Int = 0
    private var height: Int = 0

    /**
     * Scroll offset from the last non-null "updateScroll" bundle, subtracted from left and top in
     * applyLayout.
     */
    private var scrollX: Int = 0
    private var scrollY: Int = 0

    /**
     * Makes a second destroy, such as a "destroy" event after an explicit call, only log.
     */
    private var destroyed = false

    /**
     * applyLayout calls bindData only when the new SandwichRect is != to this one, then replaces
     * it.
     */
    private var lastRect: SandwichRect = SandwichRect()

    /**
     * Each failed lookup returns early and leaves later fields null, so attachView and applyLayout
     * just log and return. When the host has no view for the id, a red placeholder TextView is
     * attached, but only if logging is enabled.
     */
    private fun createView() {
        val viewId = lookup("viewID")
        if (viewId !is String) {
            logger.debug(tag, "viewId is not string type")
            return
        }
        this.viewId = viewId
        logger.infoWithPrefix(tag, this.viewId, "Create PlatformViewPlugin")
        val ctx = lookup("context")
        if (ctx !is Context) {
            logger.debugWithPrefix(tag, this.viewId, "context is not context type")
            return
        }
        this.context = ctx
        val container = lookup("container")
        if (container !is ViewGroup) {
            logger.debugWithPrefix(tag, this.viewId, "container is not ViewGroup type")
            return
        }
        this.container = container

        // Must be set before getView, which just returns this field.
        this.platformView = host.findView(this.viewId)

        if (getView() == null) {
            logger.debugWithPrefix(
                tag,
                this.viewId,
                "factory is null"
            )
            if (logger.isEnabled()) {
                val textView = TextView(this.context)
                textView.gravity = Gravity.CENTER
                textView.setBackgroundColor(Color.RED)
                textView.setTextColor(Color.WHITE)
                textView.text = "factory not reg: \n id:${this.viewId}"
                view = textView
                attachView()
            }
            return
        }
        val platformView =
            getView()?.createView(container)
        this.view =
            platformView

        attachView()
    }

    private fun lookup(name: String): Any? {
        return callback?.invoke(name)
    }

    /**
     * The view is added only when it has no parent, after every host registry drops this plugin as
     * a handler. Layout is applied in both branches.
     */
    private fun attachView() {
        val context = this@SandwichPlatformViewPlugin.context
        val layout = view
        val container = container
        if (context == null || container == null || layout == null) {
            logger.debugWithPrefix(
                tag,
                viewId,
                "show, " +
                        "context is $context, " +
                        "container is $container, " +
                        "layout is $layout"
            )
            return
        }
        if (layout.parent == null) {
            host.registries.forEach {
                it.removeHandler(this@SandwichPlatformViewPlugin)
            }
            container.addView(layout)
            logger.infoWithPrefix(tag, viewId, "plugin add view")
        } else {
            logger.warnWithPrefix(tag, viewId, "plugin has parent so do nothing when show")
        }

        // At creation, bounds and scroll are still zero, so the view starts at 0,0 with width and
        // height 0 until updateBounds arrives.
        applyLayout(SandwichRectCallType.Show)
    }


    /**
     * Bundle.getInt yields 0 for a missing key, so a bundle without "width" sets width to 0.
     */
    private fun updateBounds(bundle: Bundle?) {
        if (bundle != null) {
            left = bundle.getInt("x")
            top = bundle.getInt("y")
            width = bundle.getInt("width")
            height = bundle.getInt("height")
            applyLayout(SandwichRectCallType.UpdateBounds)
        }
    }

    /**
     * Example: left 100, top 300, scrollX 0, scrollY 120 place the view at x 100, y 180.
     */
    private fun applyLayout(type: SandwichRectCallType) {
        val layout = this.view
        if (layout == null) {
            logger.warnWithPrefix(tag, viewId, "layout is null")
            return
        }

        // Without layout params, nothing moves and lastRect is unchanged.
        val layoutParams = layout.layoutParams ?: return


        val receiveRect = GeometryHolder(
            x = left - scrollX, y = top - scrollY,
            width = width, height = height
        )
        val nowRect = GeometryHolder(
            x = layout.x.toInt(), y = layout.y.toInt(),
            width = layoutParams.width, height = layoutParams.height)

        // 更新当前frame的值
        host.platformViewInfo(viewId)?.apply {
            rect?.update(receiveRect)
        }

        layout.x = receiveRect.x.toFloat()
        layout.y = receiveRect.y.toFloat()
        layoutParams.width = receiveRect.width
        layoutParams.height = receiveRect.height

        // x and y apply at once, but the new width and height in layoutParams take effect only
        // after a layout pass.
        layout.requestLayout()
        // Holds the raw bounds plus scroll, so a scroll-only change still counts as new state for
        // bindData.
        val rect = SandwichRect(left, top, width, height, scrollX, scrollY)
        if (rect != lastRect) {
            lastRect = rect
            getView()?.bindData(receiveRect, SandwichRectEvent(rect, type))
        }
    }

    /**
     * Missing "x" or "y" keys read as 0; a null bundle changes nothing.
     */
    private fun updateScroll(bundle: Bundle?) {
        if (bundle != null) {
            this.scrollX = bundle.getInt("x")
            this.scrollY = bundle.getInt("y")

            applyLayout(SandwichRectCallType.UpdateScroll)
        }
    }

    override fun getView(): WebViewCustomView? {
        return this.platformView
    }

    /**
     * callback must be set before createView, which reads through lookup. Handlers are added after
     * attachView has removed them.
     */
    override fun evaluateScript(param: (String) -> Any?) {
        callback = param
        createView()
        host.registries.forEach {
            it.addHandler(this@SandwichPlatformViewPlugin)
        }
    }

    override fun get(key: String): Any? {
        return null
    }

    override fun getViewId(): String? {
        return viewId
    }

    fun getPluginVersion(): PlatformPluginVersion {
        return PlatformPluginVersion.SANDWICH
    }

    @Synchronized
    override fun destroy() {
        if (destroyed) {
            logger.debug(tag, "destroy, already destroyed")
            return
        }
        destroyed = true

        if (container != null && view != null) {
            container?.let {
                view?.let { layout ->
                    it.removeView(layout)
                }
            }
            view?.let {
                getView()?.destroy()
            }

            viewId?.let { host.removePlatformView(it) }
        }
        container = null
        view = null
        context = null
        platformView = null
    }

    /**
     * The custom view sees the event first, with the SANDWICH version name. If it returns true,
     * the names below are skipped, even "destroy". Null, empty or unknown names return false.
     */
    override fun execute(eventName: String?, params: Bundle?): Boolean {
        if (eventName.isNullOrEmpty()) return false
        var executed = getView()?.handleEvent(getPluginVersion().versionName, eventName, params) ?: false

        if (executed) {
            logger.infoWithPrefix(tag, viewId, "execute unsafeInnerInvoke")
            return true
        }

        when (eventName) {
            "destroy" -> {
                logger.infoWithPrefix(tag, viewId, "execute destroy")
                destroy()
                executed =  true
            }

            "updateBounds" -> {
                updateBounds(params)
                executed =  true
            }

            "updateScroll" -> {
                updateScroll(params)
                executed =  true
            }
        }

        return executed
    }

    companion object {
        private const val tag = "SandwichPlatformViewPlugin"
    }
}
