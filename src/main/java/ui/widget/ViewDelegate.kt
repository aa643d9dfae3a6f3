/*
 * An implementation owns one view of type T. createView or onCreateView makes it, and setView and
 * setViewId attach it. setStyleSpec, onBind and onExtraData feed it style and data, and onLayout
 * and onLayoutUpdate place it with the box the engine computed.
 */
package ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import property.PropertySetter
import java.lang.reflect.Method

/**
 * Makes and drives the native view of a component: its creation, the style and data given to it,
 * and the layout that the component's engine computes.
 */
interface ViewDelegate<T : View> {
    /**
     * A cache of reflected methods by name, which may be null.
     */
    fun getMethodCache(): HashMap<String, Method>?
    fun getStyleSpec(): PropertySetter?
    fun createView(context: Context): T
    fun onCreateView(context: Context, attrs: AttributeSet?): T
    fun setView(view: T)
    fun setViewId(viewId: Int)
    fun setStyleSpec(styleSpec: PropertySetter)
    fun onBind()
    fun onExtraData(extraData: Any?)
    fun initialize()
    /**
     * Receives the computed box: the position and size, then the padding, margin and border
     * widths, each in left, top, right, bottom order, followed by bound.
     */
    fun onLayout(left: Int, top: Int, width: Int, height: Int, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int, marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int, borderLeftWidth: Int, borderTopWidth: Int, borderRightWidth: Int, borderBottomWidth: Int, bound: Rect)
    /**
     * Takes the same parameters as onLayout, in the same order.
     */
    fun onLayoutUpdate(left: Int, top: Int, width: Int, height: Int, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int, marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int, borderLeftWidth: Int, borderTopWidth: Int, borderRightWidth: Int, borderBottomWidth: Int, bound: Rect)
}
