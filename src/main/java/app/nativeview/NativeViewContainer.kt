/*
 * The native view is built inside the container that is passed in. Method calls reach a view by
 * its id with untyped arguments, and a rect update also passes its parent untyped.
 */
package app.nativeview

import android.view.View
import android.view.ViewGroup
import h5.widget.ComponentModel

/**
 * What renders a native view for a web page's component: it makes the view, runs the page's
 * method calls on it, and moves it when the component's place changes.
 */
interface NativeViewContainer {
    fun invokeMethod(methodName: String, viewId: String, args: Any?): Boolean

    fun createNativeView(container: ViewGroup): View

    fun onUpdateRect(data: ComponentModel, parent: Any?)
}
