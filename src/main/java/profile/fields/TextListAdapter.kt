/*
 * Binds plain text rows for the profile info list: createViewHolder inflates the text row, and
 * bindItemView shows the value. A hint turns the text into expandable text with up and down
 * arrows, and a long press copies the value through CopyListener.
 */
package profile.fields

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.profile.view.BaseProfileViewBinder
import com.norriren.component.universe_design.dimension.UDDimension
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.profile.R
import com.ss.android.lark.ui.ExpandTextView
import profile.text.CopyListener
import profile.text.TextItemModel
import profile.text.TextItemViewHolder
import view.ApiProxy

class TextListAdapter(listener: CopyListener) :
    BaseProfileViewBinder<TextItemModel, CopyListener>(listener) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ApiProxy.inflateView(
            LayoutInflater.from(parent.context),
            R.layout.text_list_item_v3_layout, parent, false
        )
        // The !! throws if inflation yields null.
        return TextItemViewHolder(view!!)
    }

    override fun bindItemView(view: View, b: TextItemModel, selected: Boolean) {
        // Runs only when a hint exists; both arrows are 16dp icons in one tint, and nothing is
        // bound without a context.
        b.hint?.let {
            val context = view.context
            if (context != null) {
                val tempColor = UIUtils.getColor(context, R.color.icon_n3)
                val leftIcon = UDIconUtils.getIconDrawable(
                    context, R.drawable.ud_icon_up_bold_outlined, tempColor, UDDimension.Dp(16f)
                )
                val rightIcon = UDIconUtils.getIconDrawable(
                    context, R.drawable.ud_icon_down_bold_outlined, tempColor, UDDimension.Dp(16f)
                )
                bindExpandableText(
                    b.hint, view.findViewById<ExpandTextView>(R.id.mValueTv), leftIcon, rightIcon
                )
            }
        }

        view.findViewById<ExpandTextView>(R.id.mValueTv).setText(b.value)
        // An empty or null value hides the view and gets no copy action.
        view.findViewById<ExpandTextView>(R.id.mValueTv)
            .setVisibility(if (TextUtils.isEmpty(b.value)) View.GONE else View.VISIBLE)

        if (!TextUtils.isEmpty(b.value)) {
            view.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    getListener().copyText(b.value!!)
                    return true
                }
            })
        } else {
            // Clearing matters because rows are reused; otherwise a long press could copy the
            // previous item's value.
            view.setLongClickable(false)
            view.setOnLongClickListener(null)
        }
    }
}
