package h5.widget

import android.view.View
import android.view.ViewGroup

/**
 * A native widget shown on a web page: it makes its view, takes the page's data and method calls,
 * and is destroyed with the page.
 */
interface WidgetView2 {
    fun dispatchEvent(methodName: String, viewId: String, args: Any?): Boolean

    fun createView(container: ViewGroup): View

    fun findView(viewId: String): View?

    fun bindData(data: ComponentModel, parent: Any?)

    fun viewId(): String

    fun destroy()
}
