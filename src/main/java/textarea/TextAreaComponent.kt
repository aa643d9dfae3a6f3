/*
 * Native component handler that builds a TextAreaView2 for a page and forwards later calls to it.
 * createView must run first. It binds the ConfirmBarView service to the page, builds a view that
 * fills its parent, applies the initial props and stores the view. updateProps, invokeMethod and
 * onRemove reach the view only through that stored reference, so before creation they do nothing.
 */
package textarea

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger
import nativecomponent.api.AbstractComponentHandler
import nativecomponent.api.JsCallback
import nativecomponent.api.RenderFlag
import com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.textarea.v2.TextAreaView2
import com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.textarea.v2.confirm.ConfirmBarView
import gadget.pagehost.WebAppContext
import org.json.JSONObject

class TextAreaComponent(private val params: WebAppContext) : AbstractComponentHandler() {

    /**
     * Stays null until createView succeeds; onRemove destroys the view but leaves this reference
     * set.
     */
    private var textAreaView: TextAreaView2? = null

    companion object {
        private const val TAG = "TextAreaComponent2"
    }

    private fun notifyConfirmService() {
        // This is the handler's own context, not the Android Context given to createView; when it
        // is null, nothing is bound.
        context?.apply {
            getService(ConfirmBarView::class.java)?.bind(params)
        }
    }

    override fun createView(context: Context?, props: JSONObject?): View? {
        AppBrandLogger.i(TAG, "onCreateView context=$context, viewId=${getContext()?.viewId}")
        // If either argument is null, no view is built and textAreaView keeps its previous value.
        return if (context == null || props == null) {
            null
        } else {
            // Binds the confirm bar service before the view is constructed.
            notifyConfirmService()
            val view = TextAreaView2(context, params, getContext())
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.onCreate(props)
            textAreaView = view
            view
        }
    }

    override fun getRenderFlag() = RenderFlag(true)

    override fun updateProps(props: JSONObject?) {
        AppBrandLogger.i(TAG, "onUpdateView viewId=${getContext()?.viewId}")
        this.textAreaView?.apply {
            // A null props skips the update and leaves the view untouched.
            props ?: return@apply
            onUpdate(props)
        }
    }

    override fun invokeMethod(action: String, params: JSONObject?, callback: JsCallback) {
        AppBrandLogger.i(TAG, "performAction viewId=${getContext()?.viewId}, eventName=$action")
        // Action, params and callback go to the view unchanged; with no view, the callback is not
        // called here.
        textAreaView?.dispatchEvent(action, params, callback)
    }

    override fun onRemove() {
        AppBrandLogger.i(TAG, "onRemove, viewId=${getContext()?.viewId}")
        textAreaView?.onDestroy()
    }

    override fun handleMessage(name: String, msg: String, data: Any?): Boolean {
        // Handles no messages and always returns false.
        return false
    }
}
