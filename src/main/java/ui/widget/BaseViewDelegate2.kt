/*
 * Base ViewDelegate that stores the view, its id, a style setter, a method cache and a themed
 * context, and supplies empty lifecycle and layout hooks for subclasses to override. createView
 * forwards to onCreateView with null as the second argument and does not store the result. view
 * stays null until setView is called.
 */
package ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import property.PropertySetter
import java.lang.reflect.Method

abstract class BaseViewDelegate2<T : View> : ViewDelegate<T> {
    @JvmField
    var view: T? = null
    private var viewId = 0
    private var styleSpec: PropertySetter? = null
    private var methodCache: HashMap<String, Method>? = null
    private var context: ThemedContext? = null

    override fun getMethodCache(): HashMap<String, Method>? = methodCache
    override fun getStyleSpec(): PropertySetter? = styleSpec
    fun getContext(): ThemedContext? = context

    override fun createView(context: Context): T = onCreateView(context, null)
    override fun setView(view: T) { this.view = view }
    override fun setViewId(viewId: Int) { this.viewId = viewId }
    override fun setStyleSpec(styleSpec: PropertySetter) { this.styleSpec = styleSpec }

    override fun onBind() {}
    override fun onExtraData(extraData: Any?) {}
    override fun initialize() {}
    override fun onLayout(left: Int, top: Int, width: Int, height: Int, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int, marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int, borderLeftWidth: Int, borderTopWidth: Int, borderRightWidth: Int, borderBottomWidth: Int, bound: Rect) {}
    override fun onLayoutUpdate(left: Int, top: Int, width: Int, height: Int, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int, marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int, borderLeftWidth: Int, borderTopWidth: Int, borderRightWidth: Int, borderBottomWidth: Int, bound: Rect) {}
}
