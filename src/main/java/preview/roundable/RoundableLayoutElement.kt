/*
 * Provides a rounded-corner layout as a view component. createView builds an LKUIRoundableLayout
 * tagged with the component's unique id when a model is present, and onBindView then sets its
 * background and turns off its clicks.
 */
package preview.roundable

import android.graphics.RectF
import android.view.View
import app.context3.ContextHolder
import app.tangram.component.ViewComponent
import com.norriren.component.ui.layout.LKUIRoundableLayout
import com.norriren.component.universe_design.color.UDColorUtils
import com.ss.android.lark.export.R
import com.ss.android.lark.export.entity.preview.BaseProperty
import com.ss.android.lark.tangram.base.style.TCStyle

class RoundableLayoutElement(property: BaseProperty, style: TCStyle?, context: ContextHolder) :
    ViewComponent<BaseProperty, LKUIRoundableLayout, ContextHolder>(
        property,
        style,
        context
    ) {
    override fun createView(layoutRect: RectF): View? {
        val holder = model
        // With no model there is no context to build the layout from, so creation falls back to
        // the base class.
        return if (holder != null) {
            LKUIRoundableLayout(holder.context).apply {
                setTag(
                    R.id.virtual_node_id,
                    uniqueId
                )
            }
        } else super.createView(layoutRect)
    }

    override fun getViewClassName(): String {
        return LKUIRoundableLayout::class.java.name
    }

    override fun isExpandable(): Boolean {
        return false
    }

    override fun onBindView(view: LKUIRoundableLayout) {
        // Only the preview root view gets the bg_float color, and any background drawable is
        // cleared before the color is set.
        if (view.id == R.id.preview_root_view) {
            view.background = null
            view.setBackgroundColor(
                UDColorUtils.getColor(
                    view.context,
                    R.color.bg_float
                )
            )
        }
        // Click handling is cleared on every bind, so a bound layout does not take taps itself.
        view.setOnClickListener(null)
        view.isClickable = false
    }
}
