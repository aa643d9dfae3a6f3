/*
 * Adapts a NativeViewContainer to WidgetView2, forwarding method calls, view creation and data
 * binding to the renderer and reporting componentId as its view id.
 */
package ui.view

import android.view.View
import android.view.ViewGroup
import app.nativeview.NativeViewContainer
import h5.widget.ComponentModel
import h5.widget.WidgetView2

class DelegatingViewComponent(
    private val componentId: String,
    private val renderer: NativeViewContainer
) : WidgetView2 {
    override fun dispatchEvent(
        methodName: String,
        viewId: String,
        args: Any?
    ): Boolean {
        // The renderer's Boolean result is returned unchanged.
        return renderer.invokeMethod(methodName, viewId, args)
    }

    override fun createView(container: ViewGroup): View {
        return renderer.createNativeView(container)
    }

    /**
     * Always returns null, whatever viewId is passed.
     */
    override fun findView(viewId: String): View? {
        return null
    }

    override fun bindData(data: ComponentModel, parent: Any?) {
        renderer.onUpdateRect(data, parent)
    }

    override fun viewId(): String {
        return componentId
    }

    override fun destroy() {
    }
}
