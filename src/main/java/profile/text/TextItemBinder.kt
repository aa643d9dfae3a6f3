/*
 * Binds a profile row that shows a field name above an optional expandable value. createViewHolder
 * inflates the row layout, and bind fills it from a TextItemModel each time the row is shown. The
 * views are looked up by id on every bind, because the view holder caches no references. A long
 * press forwards the value to the CopyListener passed to the constructor. Because rows are
 * recycled, bind sets or clears each piece of state on every call, so nothing from an earlier item
 * is carried over.
 */
package profile.text

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.view.BaseProfileViewBinder
import com.norriren.component.universe_design.dimension.UDDimension
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.profile.R
import com.ss.android.lark.ui.ExpandTextView
import view.ApiProxy

class TextItemBinder(listener: CopyListener) :
    BaseProfileViewBinder<TextItemModel, CopyListener>(listener) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view holder only wraps the inflated view, so every later lookup happens in bind.
        val view =
            ApiProxy.inflateView(LayoutInflater.from(parent.context),
                com.ss.android.lark.profile.R.layout.text_item_v3_layout, parent, false)
        return TextItemViewHolder(
            view
        )
    }

    override fun bind(view: View, model: TextItemModel, isHidden: Boolean) {
        val tvFieldName = view.findViewById<TextView>(com.ss.android.lark.profile.R.id.tv_text_name)
        setTextWithMaxWidth(tvFieldName, model.fieldName)
        // Expand and collapse icons are set up only when the model has a hint and the view has a
        // context. Both icons are 16 dp and use the same icon_n3 colour.
        if (model.hint != null) {
            val ctx = view.context
            if (ctx != null) {
                val color = UIUtils.getColor(ctx, R.color.icon_n3)
                val upIcon =
                    UDIconUtils.getIconDrawable(ctx, R.drawable.ud_icon_up_bold_outlined, color, UDDimension.Dp(16f))
                val downIcon =
                    UDIconUtils.getIconDrawable(ctx, R.drawable.ud_icon_down_bold_outlined, color, UDDimension.Dp(16f))
                bindExpandableText(
                    model.hint,
                    view.findViewById(com.ss.android.lark.profile.R.id.etv_text_value),
                    upIcon,
                    downIcon
                )
            }
        }

        val valueTextView =
            view.findViewById<ExpandTextView>(com.ss.android.lark.profile.R.id.etv_text_value)
        valueTextView.text = model.value
        // A null or empty value hides the value view entirely rather than leaving a blank line.
        // For example, a value of "" gives GONE.
        valueTextView.visibility = if (TextUtils.isEmpty(model.value)) View.GONE else View.VISIBLE

        // The copy listener is installed only when there is text to copy. The else branch removes
        // it, so a recycled row that showed a value before cannot copy stale text.
        if (!TextUtils.isEmpty(model.value)) {
            view.setOnLongClickListener(
                object : View.OnLongClickListener {
                    /**
                     * Called when a view has been clicked and held.
                     *
                     * @param v The view that was clicked and held.
                     * @return true if the callback consumed the long click, false otherwise.
                     */
                    override fun onLongClick(v: View?): Boolean {
                        // value is an immutable val that was checked as non-empty before this
                        // listener was attached, so the assertion holds.
                        val value: String = model.value!!
                        listener.copyText(value)
                        return true
                    }
                }
            )
        } else {
            view.isLongClickable = false
            view.setOnLongClickListener(null)
        }
        // isHidden affects only the bottom_line view, not the whole row.
        setViewHidden(view.findViewById<View>(com.ss.android.lark.profile.R.id.bottom_line), isHidden)
    }
}
