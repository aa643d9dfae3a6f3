/*
 * Binds one alias row of a profile page: it shows the field name and either the alias or an edit
 * prompt, and routes taps to the AliasActions passed in. onBind fills the views and attaches
 * AliasLayoutListener, which limits the alias width after layout. It also hooks
 * AliasEditClickListener and AliasRowClickListener, which both record a statistics click and then
 * call onEditAlias. A long press copies the alias, but only when the alias is non-empty.
 * createViewHolder inflates the row layout that onBind later fills.
 */
package profile.alias

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.view.BaseProfileViewBinder
import com.ss.android.lark.profile.R
import com.ss.android.lark.ui.ExpandTextView
import inflater.inflateViewWithBinder

class AliasAdapter(actions: AliasActions) : BaseProfileViewBinder<AliasItem, AliasActions>(actions) {

    // Lets the layout listener read the binder's protected extra width.
    internal fun extraWidth(): Int = getExtraWidth()

    override fun onBind(view: View, item: AliasItem, hideBottomLine: Boolean) {
        setTextWithMaxWidthRes(view.findViewById<TextView>(R.id.tv_alias_name), item.getFieldName())
        // A new listener is added on every bind. Each one removes itself once the name label is
        // visible, so it sizes the alias text only once.
        view.findViewById<TextView>(R.id.tv_alias_name).viewTreeObserver.addOnGlobalLayoutListener(AliasLayoutListener(view, this))
        // Without a style, only the alias text opens the editor. With a style, the text goes to
        // bindExpandableText instead of getting this click listener.
        if (item.getStyle() == null) {
            view.findViewById<ExpandTextView>(R.id.etv_change_alias).setOnClickListener(AliasEditClickListener(item, this))
        } else {
            bindExpandableText(item.getStyle(), view.findViewById<ExpandTextView>(R.id.etv_change_alias), null, null)
        }
        if (!TextUtils.isEmpty(item.getAlias())) {
            view.findViewById<ExpandTextView>(R.id.etv_change_alias).text = item.getAlias()
            view.setOnLongClickListener(View.OnLongClickListener {
                actions.onCopyAlias(item.getAlias()!!)
                return@OnLongClickListener true
            })
        } else {
            // Resetting the long-click handler matters because rows are recycled. Otherwise a view
            // that earlier showed an alias would still copy that old alias.
            view.findViewById<ExpandTextView>(R.id.etv_change_alias).setText(R.string.Lark_Legacy_EditAlias)
            view.isLongClickable = false
            view.setOnLongClickListener(null)
        }
        view.setOnClickListener(AliasRowClickListener(item, this))
        // Style values are applied after the text is set. Because enabled also sets clickability,
        // a disabled style makes the alias text ignore taps.
        if (item.getStyle() != null) {
            view.findViewById<ExpandTextView>(R.id.etv_change_alias).setTextColor(item.getStyle()!!.position)
            view.findViewById<ExpandTextView>(R.id.etv_change_alias).setMaxLines(item.getStyle()!!.count)
            view.findViewById<ExpandTextView>(R.id.etv_change_alias).isEnabled = item.getStyle()!!.enabled
            view.findViewById<ExpandTextView>(R.id.etv_change_alias).isClickable = item.getStyle()!!.enabled
        }
        setViewHidden(view.findViewById<View>(R.id.bottom_line), hideBottomLine)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without attaching it to parent, because RecyclerView adds the view
        // itself. The !! throws if inflation returns null.
        val view = LayoutInflater.from(parent.context).inflateViewWithBinder(R.layout.alias_name_item_v3_layout, parent, false)!!
        return AliasViewHolder(view)
    }
}
